/*
 * Connects OrderFragment's annotated fields to the views in its layout. The constructor looks up
 * each view by id, and because the lookups are required, a missing or wrongly typed view throws.
 * unbind clears those fields so nothing keeps the old views, and a second call throws
 * IllegalStateException. After unbind the fragment's view fields are null until it is bound again.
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

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.personRecycle = Utils.findRequiredViewAsType(source, R.id.brank_Recycle, "field 'personRecycle'", RecyclerView.class);
    target.kong_l = Utils.findRequiredView(source, R.id.kong_l, "field 'kong_l'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.personRecycle = null;
    target.kong_l = null;
  }
}
