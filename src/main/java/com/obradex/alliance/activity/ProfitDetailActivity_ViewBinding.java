/*
 * Connects ProfitDetailActivity's annotated fields to their views and its more method to the
 * date_more view, then undoes both on unbind. The single-argument constructor searches the
 * activity's decor view; the two-argument one does the lookups, each of which requires the view to
 * exist and to have the stated type. unbind clears target first, so a second call throws, and it
 * nulls every field, which is what the activity's null checks on mothShowTv detect.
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
import com.obradex.alliance.widget.textview.FitTextView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitDetailActivity_ViewBinding implements Unbinder {
  private ProfitDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it attached.
   */
  private View view2131296536;

  @UiThread
  public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mothShowTv = Utils.findRequiredViewAsType(source, R.id.mothShow_tv, "field 'mothShowTv'", FitTextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.show_moth = Utils.findRequiredViewAsType(source, R.id.show_moth, "field 'show_moth'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", RoundTextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.date_more, "method 'more'");
    view2131296536 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitDetailActivity target = this.target;
    // Guards against a double unbind, since the fields below were already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.mothShowTv = null;
    target.smartrefreshlayout = null;
    target.recycler_view = null;
    target.show_moth = null;
    target.day = null;
    target.month = null;
    target.year = null;

    // Detaching the listener stops a late tap from calling more on an activity whose views are
    // gone.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
  }
}
