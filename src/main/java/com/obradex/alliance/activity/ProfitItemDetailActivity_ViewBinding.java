/*
 * Binds the activity's five view fields by looking each id up under the window's decor view or a
 * given root view. unbind sets the fields back to null and forgets the target, so a second unbind
 * throws.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitItemDetailActivity_ViewBinding implements Unbinder {
  private ProfitItemDetailActivity target;

  @UiThread
  public ProfitItemDetailActivity_ViewBinding(ProfitItemDetailActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitItemDetailActivity_ViewBinding(ProfitItemDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or has the wrong type, and the message
    // names the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.activityRewardDetail = Utils.findRequiredViewAsType(source, R.id.activity_reward_detail, "field 'activityRewardDetail'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitItemDetailActivity target = this.target;
    // A target of null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.textEmpty = null;
    target.recyclerView = null;
    target.activityRewardDetail = null;
    target.refreshLayout = null;
  }
}
