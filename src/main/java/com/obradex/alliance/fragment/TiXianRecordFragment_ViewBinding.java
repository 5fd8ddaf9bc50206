/*
 * Binds TiXianRecordFragment's refresh layout, record list and empty-state view by resource id,
 * and clears the same three fields on unbind. Each lookup is required, so a missing id fails at
 * bind time, and unbind may run only once.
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

public class TiXianRecordFragment_ViewBinding implements Unbinder {
  private TiXianRecordFragment target;

  @UiThread
  public TiXianRecordFragment_ViewBinding(TiXianRecordFragment target, View source) {
    this.target = target;

    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.personRecycle = Utils.findRequiredViewAsType(source, R.id.brank_Recycle, "field 'personRecycle'", RecyclerView.class);
    target.kong_l = Utils.findRequiredView(source, R.id.kong_l, "field 'kong_l'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianRecordFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.personRecycle = null;
    target.kong_l = null;
  }
}
