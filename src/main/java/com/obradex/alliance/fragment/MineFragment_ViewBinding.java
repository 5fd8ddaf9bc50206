/*
 * Connects MineFragment to its layout: the constructor puts five views into the fragment's fields
 * and sends taps on eight other views to the fragment's onViewClicked. Each clickable view is kept
 * in a field here only so unbind can take its listener off again. unbind works once; it clears
 * target first, then nulls the fragment's fields and detaches the listeners.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * These eight references exist only for unbind; the fragment never sees them.
   */
  private View headerView;
  private View tvSettleOrderView;
  private View tvFeeInfoView;
  private View tvSettleManagerView;
  private View tvAgreementView;
  private View settingsView;
  private View zhiboTvView;
  private View kefuView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // mHeader is found by the zhanweitu id; the header id further down is a different view that is
    // only wired for taps.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.zhanweitu, "field 'mHeader'", ImageView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.tvYaoqingmaShow = Utils.findRequiredViewAsType(source, R.id.tv_yaoqingma_show, "field 'tvYaoqingmaShow'", TextView.class);
    target.tvNameShow = Utils.findRequiredViewAsType(source, R.id.tv_name_show, "field 'tvNameShow'", TextView.class);
    target.tvZhiwuShow = Utils.findRequiredViewAsType(source, R.id.tv_zhiwu_show, "field 'tvZhiwuShow'", TextView.class);
    // The description names the target method and appears in the error when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.header, "method 'onViewClicked'");
    headerView = view;
    // DebouncingOnClickListener ignores taps that follow one another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view calls this same method with the tapped view, which is the only way the
        // handler can tell the eight apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settle_order, "method 'onViewClicked'");
    tvSettleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fee_info, "method 'onViewClicked'");
    tvFeeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settle_manager, "method 'onViewClicked'");
    tvSettleManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhibo_tv, "method 'onViewClicked'");
    zhiboTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onViewClicked'");
    kefuView = view;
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
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are cleared; the views themselves stay in the layout.
    target.mHeader = null;
    target.header_text = null;
    target.tvYaoqingmaShow = null;
    target.tvNameShow = null;
    target.tvZhiwuShow = null;

    // Removing each listener drops the anonymous listener that holds the final target, so the
    // fragment is no longer reachable through its views.
    headerView.setOnClickListener(null);
    headerView = null;
    tvSettleOrderView.setOnClickListener(null);
    tvSettleOrderView = null;
    tvFeeInfoView.setOnClickListener(null);
    tvFeeInfoView = null;
    tvSettleManagerView.setOnClickListener(null);
    tvSettleManagerView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    zhiboTvView.setOnClickListener(null);
    zhiboTvView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}
