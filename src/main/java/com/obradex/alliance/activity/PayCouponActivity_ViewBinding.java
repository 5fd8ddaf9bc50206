/*
 * Connects PayCouponActivity's @BindView fields and @OnClick methods to its layout through
 * ButterKnife's Unbinder contract. The constructors look up each view by ID in the given root and
 * fail, naming the quoted field or method, if a view is missing or has the wrong type. The submit
 * and address rows get DebouncingOnClickListener wrappers that forward to onClick and
 * onClickAdress. unbind reverses all of it and may be called only once.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class PayCouponActivity_ViewBinding implements Unbinder {
  private PayCouponActivity target;

  /**
   * Kept so unbind can remove the listener attached below.
   */
  private View submitTvView;

  private View addressRelateivteView;

  @UiThread
  public PayCouponActivity_ViewBinding(PayCouponActivity target) {
    // Uses the window's decor view as the root, so every ID in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCouponActivity_ViewBinding(final PayCouponActivity target, View source) {
    this.target = target;

    View view;
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.adress_name_tv = Utils.findRequiredViewAsType(source, R.id.adress_name_tv, "field 'adress_name_tv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.sum_tv = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'sum_tv'", TextView.class);
    target.sub_sum_tv = Utils.findRequiredViewAsType(source, R.id.sub_sum_tv, "field 'sub_sum_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    submitTvView = view;
    // The debouncing wrapper drops rapid repeat taps, on top of the activity's own isPaying guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_relateivte, "method 'onClickAdress'");
    addressRelateivteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCouponActivity target = this.target;
    // target doubles as the bound flag: nulling it first makes a second unbind throw instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.namePhone = null;
    target.adress_name_tv = null;
    target.image = null;
    target.name_tv = null;
    target.money_tv = null;
    target.sum_tv = null;
    target.sub_sum_tv = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    addressRelateivteView.setOnClickListener(null);
    addressRelateivteView = null;
  }
}
