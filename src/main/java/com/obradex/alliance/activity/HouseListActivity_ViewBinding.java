/*
 * Binds HouseListActivity's refresh layout, list and title views from the window's decor view, or
 * from a given root, and nulls them in unbind. Each lookup throws if its id is missing or the view
 * has another type.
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

public class HouseListActivity_ViewBinding implements Unbinder {
  private HouseListActivity target;

  @UiThread
  public HouseListActivity_ViewBinding(HouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseListActivity_ViewBinding(HouseListActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws at the check above.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.titleView = null;
  }
}
