/*
 * Binds TurnOverFragment's annotated fields to views found under a root view, and sends debounced
 * clicks on more_tv to onViewClicked. Each findRequired call throws if its view is missing or has
 * the wrong type. unbind clears every bound field and the click listener.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TurnOverFragment_ViewBinding implements Unbinder {
  private TurnOverFragment target;

  private View view2131296829;

  @UiThread
  public TurnOverFragment_ViewBinding(final TurnOverFragment target, View source) {
    this.target = target;

    View view;
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.textEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'textEmpty'");
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClicked'");
    // The clicked view is kept so unbind can detach its listener.
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnOverFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.smartrefreshlayout = null;
    target.recycler_view = null;
    target.textEmpty = null;

    view2131296829.setOnClickListener(null);
    view2131296829 = null;
  }
}
