/*
 * Butter Knife binding for PayPasswordOldActivity. It looks up four views by id in the source view
 * (the decor view by default) and assigns them to the activity's fields. There are no click
 * bindings, so unbind() only has to null those fields.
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

public class PayPasswordOldActivity_ViewBinding implements Unbinder {
  private PayPasswordOldActivity target;

  @UiThread
  public PayPasswordOldActivity_ViewBinding(PayPasswordOldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordOldActivity_ViewBinding(PayPasswordOldActivity target, View source) {
    this.target = target;

    // A view missing from the layout, or of the wrong type, fails at this point.
    target.passWordView = Utils.findRequiredViewAsType(source, R.id.passWordView, "field 'passWordView'", SfPayPassWordView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordOldActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passWordView = null;
    target.titleView = null;
    target.describe = null;
    target.tips = null;
  }
}
