/*
 * Connects HomePagerFragment to its layout by assigning eleven view fields from the root view
 * through required lookups. It also wires the shouyiLayout view to the fragment's no-argument
 * onClick. unbind reverses this: it nulls every field, detaches the click listener and drops the
 * target, so the fragment no longer holds views after teardown. A second unbind throws.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;

import ezy.ui.view.BannerView;

public class HomePagerFragment_ViewBinding implements Unbinder {
  private HomePagerFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment itself has no field for this
   * view.
   */
  private View shouyiLayoutView;

  @UiThread
  public HomePagerFragment_ViewBinding(final HomePagerFragment target, View source) {
    this.target = target;

    View view;
    target.mMessView = Utils.findRequiredView(source, R.id.home_mess, "field 'mMessView'");
    target.mInvitationView = Utils.findRequiredView(source, R.id.home_invitation, "field 'mInvitationView'");
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBanner'", BannerView.class);
    target.mTeamCurrencyText = Utils.findRequiredViewAsType(source, R.id.team_currency_text, "field 'mTeamCurrencyText'", TextView.class);
    target.mMonthProfitText = Utils.findRequiredViewAsType(source, R.id.month_profit_text, "field 'mMonthProfitText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.home_view_pager_bar = Utils.findRequiredViewAsType(source, R.id.home_view_pager_bar, "field 'home_view_pager_bar'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The lookup label names the method, not a field, because this view only feeds the click
    // handler.
    view = Utils.findRequiredView(source, R.id.shouyiLayout, "method 'onClick'");
    shouyiLayoutView = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so it keeps the fragment reachable
        // until unbind detaches it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, which marks the binder as spent for the
    // check above.
    this.target = null;

    target.mMessView = null;
    target.mInvitationView = null;
    target.mContainer = null;
    target.mSmartRefreshLayout = null;
    target.circle = null;
    target.mBanner = null;
    target.mTeamCurrencyText = null;
    target.mMonthProfitText = null;
    target.viewPager = null;
    target.home_view_pager_bar = null;
    target.webView = null;

    // Removing the listener frees the reference the listener holds to the fragment.
    shouyiLayoutView.setOnClickListener(null);
    shouyiLayoutView = null;
  }
}
