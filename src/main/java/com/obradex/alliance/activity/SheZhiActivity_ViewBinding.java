/*
 * Wires the settings screen's views and clicks. The constructor looks up each required id, assigns
 * eight TextView fields and one LinearLayout field on the activity, and attaches a debouncing
 * listener on eleven ids that forwards every click to onViewClicked. unbind undoes this by nulling
 * the activity's fields and the kept views' listeners, and it throws if called a second time.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class SheZhiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already undone.
   */
  private SheZhiActivity target;

  /**
   * Each click-bound view is kept so unbind can remove its listener.
   */
  private View tvCheckedView;
  private View tvProsswordManagerView;
  private View exitBtnView;
  private View tvServicePhoneView;
  private View tvUpdatePayPasswordView;
  private View tvPayPasswordView;
  private View tvPhoneManagerView;
  private View tvCustomerServiceView;
  private View aboutAgreementView;
  private View versionView;
  private View xieyiView;

  @UiThread
  public SheZhiActivity_ViewBinding(SheZhiActivity target) {
    // Binds against the window's decor view, so every id is searched across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SheZhiActivity_ViewBinding(final SheZhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing any
    // of these ids fails here at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_checked, "field 'tvChecked' and method 'onViewClicked'");
    target.tvChecked = Utils.castView(view, R.id.tv_checked, "field 'tvChecked'", TextView.class);
    tvCheckedView = view;
    // The debouncing listener ignores a click that follows too closely on an earlier one, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // phone has no click handler, so it is fetched and cast in one step and no view is kept for
    // unbind.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_prosswodr_manager, "field 'tvProsswordManager' and method 'onViewClicked'");
    target.tvProsswordManager = Utils.castView(view, R.id.tv_prosswodr_manager, "field 'tvProsswordManager'", TextView.class);
    tvProsswordManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onViewClicked'");
    target.exitBtn = Utils.castView(view, R.id.exit_btn, "field 'exitBtn'", TextView.class);
    exitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activitySheZhi = Utils.findRequiredViewAsType(source, R.id.activity_she_zhi, "field 'activitySheZhi'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_phone, "field 'tvServicePhone' and method 'onViewClicked'");
    target.tvServicePhone = Utils.castView(view, R.id.tv_service_phone, "field 'tvServicePhone'", TextView.class);
    tvServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_pay_password, "field 'tv_update_pay_password' and method 'onViewClicked'");
    target.tv_update_pay_password = Utils.castView(view, R.id.tv_update_pay_password, "field 'tv_update_pay_password'", TextView.class);
    tvUpdatePayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_password, "field 'tv_pay_password' and method 'onViewClicked'");
    target.tv_pay_password = Utils.castView(view, R.id.tv_pay_password, "field 'tv_pay_password'", TextView.class);
    tvPayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id and the four after it only carry clicks. They have no field on the activity, so only
    // the view is kept.
    view = Utils.findRequiredView(source, R.id.tv_phone_manager, "method 'onViewClicked'");
    tvPhoneManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_agreement, "method 'onViewClicked'");
    aboutAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // doView later adds a long-press handler to this same view, alongside this click listener.
    view = Utils.findRequiredView(source, R.id.version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SheZhiActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.tvChecked = null;
    target.phone = null;
    target.tvProsswordManager = null;
    target.exitBtn = null;
    target.activitySheZhi = null;
    target.tvVersion = null;
    target.tvServicePhone = null;
    target.tv_update_pay_password = null;
    target.tv_pay_password = null;

    // Listeners are removed so the views no longer call back into the activity.
    tvCheckedView.setOnClickListener(null);
    tvCheckedView = null;
    tvProsswordManagerView.setOnClickListener(null);
    tvProsswordManagerView = null;
    exitBtnView.setOnClickListener(null);
    exitBtnView = null;
    tvServicePhoneView.setOnClickListener(null);
    tvServicePhoneView = null;
    tvUpdatePayPasswordView.setOnClickListener(null);
    tvUpdatePayPasswordView = null;
    tvPayPasswordView.setOnClickListener(null);
    tvPayPasswordView = null;
    tvPhoneManagerView.setOnClickListener(null);
    tvPhoneManagerView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    aboutAgreementView.setOnClickListener(null);
    aboutAgreementView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
