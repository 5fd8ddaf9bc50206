/*
 * Connects a CreditActivity to its layout. The constructor finds each needed view under the given
 * root and stores it in the activity's fields. It also wires six views to the activity's click
 * method through debouncing listeners and keeps each of those views in a field of its own. unbind
 * clears the activity's view fields, removes the six listeners and drops the stored views; a
 * second call throws.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.VpSwipeRefreshLayout;
import com.melnykov.fab.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * While bound, target points to the activity; unbind sets it to null, and a null target marks an
 * instance that is already unbound.
 */
public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  /**
   * Each of these six fields keeps one click target so that unbind can remove its listener later.
   */
  private View view2131296887;

  private View view2131297264;

  private View view2131296626;

  private View view2131296821;

  private View view2131296818;

  private View view2131297173;

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.payfragment_fralay, "field 'banner'", Banner.class);
    target.profit_1 = Utils.findRequiredViewAsType(source, R.id.team_currency_text, "field 'profit_1'", TextView.class);
    target.profit_2 = Utils.findRequiredViewAsType(source, R.id.month_profit_text, "field 'profit_2'", TextView.class);
    target.profit_3 = Utils.findRequiredViewAsType(source, R.id.team_currency_text2, "field 'profit_3'", TextView.class);
    target.profit_4 = Utils.findRequiredViewAsType(source, R.id.month_profit_text2, "field 'profit_4'", TextView.class);
    target.title_1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title_1'", TextView.class);
    target.title_2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'title_2'", TextView.class);
    target.title_4 = Utils.findRequiredViewAsType(source, R.id.title_4, "field 'title_4'", TextView.class);
    // "three" is both a field and a click target, so one lookup serves both: the found view is
    // cast for the field and also gets a listener.
    view = Utils.findRequiredView(source, R.id.three, "field 'three' and method 'click'");
    target.three = Utils.castView(view, R.id.three, "field 'three'", LinearLayout.class);
    view2131297173 = view;
    // The debouncing listener filters rapid repeat taps before it calls click with the tapped
    // view, which click uses to pick its branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", VpSwipeRefreshLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ObservableScrollView.class);
    // The remaining five views are only click targets; they are kept here but not stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.one, "method 'click'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two, "method 'click'");
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four, "method 'click'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_now, "method 'click'");
    view2131296821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_after, "method 'click'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditActivity target = this.target;
    // Fails on a second call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as unbound even while the rest of the method runs.
    this.target = null;

    target.webView = null;
    target.banner = null;
    target.profit_1 = null;
    target.profit_2 = null;
    target.profit_3 = null;
    target.profit_4 = null;
    target.title_1 = null;
    target.title_2 = null;
    target.title_4 = null;
    target.three = null;
    target.swipeRefreshLayout = null;
    target.scroll = null;

    // Removing each listener breaks the link from the view back to the activity before the stored
    // view is dropped.
    view2131297173.setOnClickListener(null);
    view2131297173 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
  }
}
