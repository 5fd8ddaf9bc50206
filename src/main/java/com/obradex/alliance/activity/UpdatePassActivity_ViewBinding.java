/*
 * Fills the four @BindView fields of UpdatePassActivity with views found by id under a root view,
 * and clears them on unbind. findRequiredViewAsType throws if an id is missing or the view is not
 * a TextView. unbind works once: a second call throws IllegalStateException because target has
 * already been set to null.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class UpdatePassActivity_ViewBinding implements Unbinder {
  private UpdatePassActivity target;

  @UiThread
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
    // Uses the window's decor view as the root. This only works after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target, View source) {
    this.target = target;

    target.old_password = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'old_password'", TextView.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", TextView.class);
    target.re_password = Utils.findRequiredViewAsType(source, R.id.re_password, "field 're_password'", TextView.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePassActivity target = this.target;
    // Nulling target before the fields are cleared makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.old_password = null;
    target.new_password = null;
    target.re_password = null;
    target.bt = null;
  }
}
