/*
 * Binds a ProfitPagerFragment to its inflated layout. The constructor looks up eight views by
 * resource id and stores them in the fragment's fields. It then finds four clickable views and
 * sends each of their clicks to the fragment's one onViewClicked handler. Those four views are
 * also kept here so that unbind can detach their listeners. unbind reverses all of this by nulling
 * the fragment's fields and the listeners, and it may run only once per binding.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.textview.FitTextView;
import com.github.mikephil.charting.charts.LineChart;

public class ProfitPagerFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the binding as already cleared.
   */
  private ProfitPagerFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on this view; the same holds for
   * the three view fields below.
   */
  private View couponTvView;

  private View profitTvView;

  private View cashTvView;

  private View profitPayTvView;

  /**
   * Each lookup is required, so a layout that lacks any of these ids makes the constructor throw
   * rather than leave a field null; the quoted label names the field or method in that error.
   */
  @UiThread
  public ProfitPagerFragment_ViewBinding(final ProfitPagerFragment target, View source) {
    this.target = target;

    target.mothShowTv = Utils.findRequiredViewAsType(source, R.id.mothShow_tv, "field 'mothShowTv'", FitTextView.class);
    target.sunShowTv = Utils.findRequiredViewAsType(source, R.id.sunShow_tv, "field 'sunShowTv'", FitTextView.class);
    target.profitShowLinear = Utils.findRequiredViewAsType(source, R.id.profitShow_linear, "field 'profitShowLinear'", LinearLayout.class);
    target.shengyuTv = Utils.findRequiredViewAsType(source, R.id.shengyu_tv, "field 'shengyuTv'", FitTextView.class);
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottomLinear, "field 'bottomLinear'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    // chart1 is bound to the moth_chart id, so the field name and the id name differ here.
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.moth_chart, "field 'chart1'", LineChart.class);
    View view;
    view = Utils.findRequiredView(source, R.id.coupon_tv, "method 'onViewClicked'");
    couponTvView = view;
    // The debouncing listener drops clicks that come too soon after one it already handled, then
    // calls doClick. All four views share onViewClicked, which gets the clicked view so it can
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_tv, "method 'onViewClicked'");
    profitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_tv, "method 'onViewClicked'");
    cashTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_pay_tv, "method 'onViewClicked'");
    profitPayTvView = view;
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
    ProfitPagerFragment target = this.target;
    // A second call to unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mothShowTv = null;
    target.sunShowTv = null;
    target.profitShowLinear = null;
    target.shengyuTv = null;
    target.bottomLinear = null;
    target.swipeRefreshLayout = null;
    target.chart = null;
    target.chart1 = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // an anonymous listener that refers to the fragment.
    couponTvView.setOnClickListener(null);
    couponTvView = null;
    profitTvView.setOnClickListener(null);
    profitTvView = null;
    cashTvView.setOnClickListener(null);
    cashTvView = null;
    profitPayTvView.setOnClickListener(null);
    profitPayTvView = null;
  }
}
