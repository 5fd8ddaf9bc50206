/*
 * Binds the fragment's refresh layout and recycler view from the inflated layout by id. Binding
 * fails if either view is missing or of another type, and unbind clears both fields.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.person_Recycle, "field 'xRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // Unbinding twice is an error, because the first call nulls target and the second call then
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.xRecyclerView = null;
  }
}
