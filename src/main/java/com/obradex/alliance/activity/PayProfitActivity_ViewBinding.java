/*
 * Butter Knife binding for PayProfitActivity. It looks up the total labels, the two tab underline
 * bars and the two tab labels by id and assigns them to the activity's fields. It also attaches
 * debounced click listeners to both tab labels that call viewClick(). unbind() nulls the fields
 * and detaches the listeners.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class PayProfitActivity_ViewBinding implements Unbinder {
  private PayProfitActivity target;

  /**
   * The tab views are kept here so unbind() can remove their listeners after the activity's own
   * fields are nulled.
   */
  private View leftView;

  private View rightView;

  @UiThread
  public PayProfitActivity_ViewBinding(PayProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayProfitActivity_ViewBinding(final PayProfitActivity target, View source) {
    this.target = target;

    View view;
    target.mAllProfit = Utils.findRequiredViewAsType(source, R.id.profit_all_tv, "field 'mAllProfit'", TextView.class);
    target.mAllProfitNum = Utils.findRequiredViewAsType(source, R.id.profit_all_num, "field 'mAllProfitNum'", TextView.class);
    // The bars are plain Views, so there is no type cast. Only their visibility is changed.
    target.mBar1 = Utils.findRequiredView(source, R.id.bar1, "field 'mBar1'");
    target.mBar2 = Utils.findRequiredView(source, R.id.bar2, "field 'mBar2'");
    // A single lookup both fills mLeftView and serves as the click source, which is why the
    // message names the field and the method.
    view = Utils.findRequiredView(source, R.id.left, "field 'mLeftView' and method 'viewClick'");
    target.mLeftView = Utils.castView(view, R.id.left, "field 'mLeftView'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tabs call the same viewClick(), passing the clicked view. It chooses the tab by the
        // view's id.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right, "field 'mRightView' and method 'viewClick'");
    target.mRightView = Utils.castView(view, R.id.right, "field 'mRightView'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayProfitActivity target = this.target;
    // Calling unbind() a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAllProfit = null;
    target.mAllProfitNum = null;
    target.mBar1 = null;
    target.mBar2 = null;
    target.mLeftView = null;
    target.mRightView = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
