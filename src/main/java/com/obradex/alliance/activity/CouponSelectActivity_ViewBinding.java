/*
 * Binds CouponSelectActivity's title, list and total views, and routes clicks on the confirm view
 * to its confirm method. unbind nulls the fields and removes that click listener. The one-argument
 * constructor searches the window's decor view, and each lookup throws if its id is missing.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;

public class CouponSelectActivity_ViewBinding implements Unbinder {
  private CouponSelectActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View couponConfirmView;

  @UiThread
  public CouponSelectActivity_ViewBinding(CouponSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponSelectActivity_ViewBinding(final CouponSelectActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sumTv = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'sumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_confirm, "method 'confirm'");
    couponConfirmView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished, so
    // a double tap does not run confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.recyclerView = null;
    target.sumTv = null;

    // Removing the listener releases its reference to the activity.
    couponConfirmView.setOnClickListener(null);
    couponConfirmView = null;
  }
}
