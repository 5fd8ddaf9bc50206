/*
 * Connects AllianceFragment to its inflated layout. The constructor assigns the two amount
 * TextViews, the ViewPager and the refresh layout, and routes clicks on the invitation button and
 * the two top buttons to viewClick through debounced listeners. unbind undoes all of this and may
 * be called only once.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.VpSwipeRefreshLayout;

public class AllianceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind finds null and throws.
   */
  private AllianceFragment target;

  /**
   * These clickable views are kept only so that unbind can detach their listeners.
   */
  private View view2131296371;

  private View view2131297205;

  private View view2131297206;

  @UiThread
  public AllianceFragment_ViewBinding(final AllianceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type, so the layout must contain every bound id.
    target.mTeamCurrencyTv = Utils.findRequiredViewAsType(source, R.id.team_currency, "field 'mTeamCurrencyTv'", TextView.class);
    target.mDirectCurrencyTv = Utils.findRequiredViewAsType(source, R.id.direct_currency, "field 'mDirectCurrencyTv'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.alliance_invitation, "method 'viewClick'");
    view2131296371 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_one, "method 'viewClick'");
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_two, "method 'viewClick'");
    view2131297206 = view;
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
    AllianceFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamCurrencyTv = null;
    target.mDirectCurrencyTv = null;
    target.mViewPager = null;
    target.swipeRefreshLayout = null;

    // The listeners capture target, so detaching them means the views no longer reference the
    // fragment.
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
  }
}
