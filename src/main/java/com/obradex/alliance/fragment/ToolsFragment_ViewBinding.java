/*
 * Binds ToolsFragment's search box, tab indicator, pager, root layout and searchR view by resource
 * id, and sends clicks on the shao view to shaoImg through a debouncing listener. The shao view is
 * kept here only so that unbind can remove that listener. Each lookup is required, so a missing id
 * fails while binding. unbind clears the five fields and the listener, and it may run only once.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ToolsFragment_ViewBinding implements Unbinder {
  private ToolsFragment target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View shaoView;

  @UiThread
  public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'mSearchView'", SearchView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.activityShangHuMingXi = Utils.findRequiredViewAsType(source, R.id.activity_shang_hu_ming_xi, "field 'activityShangHuMingXi'", LinearLayout.class);
    target.searchR = Utils.findRequiredView(source, R.id.searchR, "field 'searchR'");
    View view;
    view = Utils.findRequiredView(source, R.id.shao, "method 'shaoImg'");
    shaoView = view;
    // Clicks that come too soon after a handled one are dropped before doClick, so a quick double
    // tap opens the scanner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shaoImg(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsFragment target = this.target;
    // Throws if unbind already ran, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.magicIndicator = null;
    target.mViewPager = null;
    target.activityShangHuMingXi = null;
    target.searchR = null;

    shaoView.setOnClickListener(null);
    shaoView = null;
  }
}
