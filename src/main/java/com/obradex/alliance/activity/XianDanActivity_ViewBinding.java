/*
 * Connects an XianDanActivity to its layout: the constructor assigns eighteen view fields on the
 * activity from resource ids and routes clicks on six views to onViewClicked through
 * DebouncingOnClickListener. Of those six, submit_tv and the two express check boxes are also
 * fields, while address_rr, coupon_rl and back_img are bound only for clicks. unbind clears the
 * target first, so a repeat call throws, then nulls all eighteen fields and detaches each
 * listener.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class XianDanActivity_ViewBinding implements Unbinder {
  private XianDanActivity target;

  /**
   * Clickable views are kept here only so unbind can clear their listeners; submit_tv's view is
   * held both here and in the activity's submitTv field.
   */
  private View view2131297127;

  private View view2131296464;

  private View view2131296465;

  private View view2131296360;

  private View view2131296500;

  private View view2131296602;

  @UiThread
  public XianDanActivity_ViewBinding(XianDanActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XianDanActivity_ViewBinding(final XianDanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.adress_name_tv = Utils.findRequiredViewAsType(source, R.id.adress_name_tv, "field 'adress_name_tv'", TextView.class);
    target.subSumTv = Utils.findRequiredViewAsType(source, R.id.sub_sum_tv, "field 'subSumTv'", TextView.class);
    // submit_tv is both a field and a click source, so the view is fetched once, cast into
    // submitTv, stored for unbind and reused for the listener.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view2131297127 = view;
    // The listener forwards the clicked view to onViewClicked, which must tell all six sources
    // apart; the debouncing base class ignores repeat clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityXianDan = Utils.findRequiredViewAsType(source, R.id.activity_xian_dan, "field 'activityXianDan'", RelativeLayout.class);
    target.yixuan = Utils.findRequiredViewAsType(source, R.id.yixuan, "field 'yixuan'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    // numcou is filled from the youhuijuan view, so this field's name does not match its id.
    target.numcou = Utils.findRequiredViewAsType(source, R.id.youhuijuan, "field 'numcou'", TextView.class);
    target.profitView = Utils.findRequiredViewAsType(source, R.id.profitView, "field 'profitView'", TextView.class);
    target.profit_switch_img = Utils.findRequiredViewAsType(source, R.id.profit_switch_img, "field 'profit_switch_img'", ImageView.class);
    target.mingxi_ll = Utils.findRequiredViewAsType(source, R.id.mingxi_ll, "field 'mingxi_ll'", LinearLayout.class);
    target.mx_img = Utils.findRequiredViewAsType(source, R.id.mx_img, "field 'mx_img'", ImageView.class);
    target.sub_sum_linear = Utils.findRequiredViewAsType(source, R.id.sub_sum_linear, "field 'sub_sum_linear'", LinearLayout.class);
    // tvPrfiot is likewise bound to a differently named id, tv_prfio_cance.
    target.tvPrfiot = Utils.findRequiredViewAsType(source, R.id.tv_prfio_cance, "field 'tvPrfiot'", TextView.class);
    target.goods_ll = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goods_ll'", LinearLayout.class);
    // Each express check box is fetched as a plain View, cast into its field, kept for unbind and
    // given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.check_express_one, "field 'check_express_one' and method 'onViewClicked'");
    target.check_express_one = Utils.castView(view, R.id.check_express_one, "field 'check_express_one'", CheckBox.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_express_two, "field 'check_express_two' and method 'onViewClicked'");
    target.check_express_two = Utils.castView(view, R.id.check_express_two, "field 'check_express_two'", CheckBox.class);
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // address_rr, coupon_rl and back_img get no field on the activity; only their clicks are
    // routed.
    view = Utils.findRequiredView(source, R.id.address_rr, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_rl, "method 'onViewClicked'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view2131296602 = view;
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
    XianDanActivity target = this.target;
    // Reading and nulling target before anything else makes a second unbind fail fast instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.namePhone = null;
    target.adress_name_tv = null;
    target.subSumTv = null;
    target.submitTv = null;
    target.activityXianDan = null;
    target.yixuan = null;
    target.item = null;
    target.numcou = null;
    target.profitView = null;
    target.profit_switch_img = null;
    target.mingxi_ll = null;
    target.mx_img = null;
    target.sub_sum_linear = null;
    target.tvPrfiot = null;
    target.goods_ll = null;
    target.check_express_one = null;
    target.check_express_two = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, which
    // the six views would otherwise keep alive.
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
  }
}
