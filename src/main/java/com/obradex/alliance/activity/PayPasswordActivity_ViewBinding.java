/*
 * Butter Knife binding for PayPasswordActivity. The constructors set its password entry, title and
 * two text fields from the view tree, and unbind clears them and the stored target.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.SfPayPassWordView;
import com.obradex.alliance.widget.TitleView;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    // The decor view is the root of the activity's whole window, so every id in the layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException when the id is missing or the found view is not of
    // the given class. The quoted text names the field in that error.
    target.passWordView = Utils.findRequiredViewAsType(source, R.id.passWordView, "field 'passWordView'", SfPayPassWordView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordActivity target = this.target;
    // This guard makes unbind usable once only; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passWordView = null;
    target.titleView = null;
    target.describe = null;
    target.tips = null;
  }
}
