/*
 * Binds MainActivity's view fields to their views by id and clears them again in unbind. The
 * one-argument constructor searches under the window's decor view, and the two-argument one
 * searches any given root. Each Utils.findRequiredViewAsType call throws if the id is missing or
 * the view is not of the named class, and the quoted field name goes into that message.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as already cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.fragementPay = Utils.findRequiredViewAsType(source, R.id.fragement_pay, "field 'fragementPay'", FrameLayout.class);
    target.bottomRg = Utils.findRequiredViewAsType(source, R.id.bottomRg, "field 'bottomRg'", RadioGroup.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rbOne, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rbTwo, "field 'rbTwo'", RadioButton.class);
    target.rbRour = Utils.findRequiredViewAsType(source, R.id.rbRour, "field 'rbRour'", RadioButton.class);
    target.rbFive = Utils.findRequiredViewAsType(source, R.id.rbFive, "field 'rbFive'", RadioButton.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first one has already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragementPay = null;
    target.bottomRg = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbRour = null;
    target.rbFive = null;
    target.activityMain = null;
  }
}
