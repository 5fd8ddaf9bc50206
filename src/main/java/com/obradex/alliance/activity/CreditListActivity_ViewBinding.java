/*
 * Wires CreditListActivity's three annotated view fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any given root. Binding must happen after the content view is set,
 * because each lookup is required and fails if the view is missing or has another type.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CreditListActivity_ViewBinding implements Unbinder {
  private CreditListActivity target;

  @UiThread
  public CreditListActivity_ViewBinding(CreditListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditListActivity_ViewBinding(CreditListActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditListActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first unbind set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.titleView = null;
  }
}
