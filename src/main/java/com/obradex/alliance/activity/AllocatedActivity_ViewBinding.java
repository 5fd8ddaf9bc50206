/*
 * Attaches the three annotated fields of AllocatedActivity to views under a root view, throwing
 * when a required view is missing or has the wrong type. unbind then clears them; no click
 * listeners are wired.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllocatedActivity_ViewBinding implements Unbinder {
  private AllocatedActivity target;

  @UiThread
  public AllocatedActivity_ViewBinding(AllocatedActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllocatedActivity_ViewBinding(AllocatedActivity target, View source) {
    this.target = target;

    target.text_empty = Utils.findRequiredView(source, R.id.text_empty, "field 'text_empty'");
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.brank_Recycle = Utils.findRequiredViewAsType(source, R.id.brank_Recycle, "field 'brank_Recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllocatedActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_empty = null;
    target.smartrefreshlayout = null;
    target.brank_Recycle = null;
  }
}
