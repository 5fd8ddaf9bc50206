/*
 * Binds ToolsItemFragment's empty view and its XRecyclerView list by resource id, and clears both
 * on unbind. Both lookups are required, so a missing id fails at bind time, and the list view is
 * checked to be an XRecyclerView.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ToolsItemFragment_ViewBinding implements Unbinder {
  private ToolsItemFragment target;

  @UiThread
  public ToolsItemFragment_ViewBinding(ToolsItemFragment target, View source) {
    this.target = target;

    target.textEmpty = Utils.findRequiredView(source, R.id.text_empty, "field 'textEmpty'");
    target.personRecycle = Utils.findRequiredViewAsType(source, R.id.brank_Recycle, "field 'personRecycle'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsItemFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textEmpty = null;
    target.personRecycle = null;
  }
}
