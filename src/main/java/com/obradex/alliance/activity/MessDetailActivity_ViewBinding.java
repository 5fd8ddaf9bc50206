/*
 * Looks up MessDetailActivity's title bar and its three text views by id and nulls them in unbind.
 * The lookup runs under the window's decor view or under a supplied root. A missing id or a view
 * of another class makes the constructor throw, naming the field.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;

public class MessDetailActivity_ViewBinding implements Unbinder {
  private MessDetailActivity target;

  @UiThread
  public MessDetailActivity_ViewBinding(MessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessDetailActivity_ViewBinding(MessDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.messTitle = Utils.findRequiredViewAsType(source, R.id.mess_title, "field 'messTitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.messContent = Utils.findRequiredViewAsType(source, R.id.mess_content, "field 'messContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessDetailActivity target = this.target;
    // unbind may run only once. A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.messTitle = null;
    target.date = null;
    target.messContent = null;
  }
}
