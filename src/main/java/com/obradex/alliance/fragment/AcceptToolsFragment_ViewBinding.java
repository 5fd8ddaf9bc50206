/*
 * Looks up each bound view of AcceptToolsFragment by id, assigns it to the matching field and
 * sends taps on more_tv to onViewClicked. unbind reverses this: it nulls every field and removes
 * the click listener, and may run only once per binding.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AcceptToolsFragment_ViewBinding implements Unbinder {
  private AcceptToolsFragment target;

  private View moreTvView;

  @UiThread
  public AcceptToolsFragment_ViewBinding(final AcceptToolsFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has the wrong
    // type, so the layout must contain all six views.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.faragdate_tv, "field 'dateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
    target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
    // Kept so unbind can remove the listener after the target field has been cleared.
    moreTvView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of taps
    // opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'textEmpty'");
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.Relative1 = Utils.findRequiredViewAsType(source, R.id.Relative1, "field 'Relative1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptToolsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.moreTv = null;
    target.textEmpty = null;
    target.smartrefreshlayout = null;
    target.recycler_view = null;
    target.Relative1 = null;

    // Removing the listener stops the view from holding a reference to the fragment after
    // unbinding.
    moreTvView.setOnClickListener(null);
    moreTvView = null;
  }
}
