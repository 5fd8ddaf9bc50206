/*
 * Binds LoadListActivity's refresh layout, recycler view and title view from their ids using
 * ButterKnife lookups, and nulls them again on unbind so the activity holds no views after
 * teardown.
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

public class LoadListActivity_ViewBinding implements Unbinder {
  private LoadListActivity target;

  @UiThread
  public LoadListActivity_ViewBinding(LoadListActivity target) {
    // The single-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadListActivity_ViewBinding(LoadListActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the stated class; the string names the
    // field in the failure message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadListActivity target = this.target;
    // unbind works only once, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.titleView = null;
  }
}
