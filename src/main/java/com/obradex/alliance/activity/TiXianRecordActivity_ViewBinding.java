/*
 * Butter Knife binding for TiXianRecordActivity. The constructors set its single titleView field
 * from the view tree, and unbind clears it and the stored target.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;

public class TiXianRecordActivity_ViewBinding implements Unbinder {
  private TiXianRecordActivity target;

  @UiThread
  public TiXianRecordActivity_ViewBinding(TiXianRecordActivity target) {
    // Uses the window's decor view, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianRecordActivity_ViewBinding(TiXianRecordActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if R.id.titleView is missing or is not a TitleView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianRecordActivity target = this.target;
    // A repeated unbind throws here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
