/*
 * Assigns AllotAndRePayDetailsActivity's title, tab and pager fields from views found by id, and
 * nulls them in unbind. The one-argument constructor searches under the window's decor view.
 * findRequiredViewAsType throws if an id is missing or the view is of another class.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;

public class AllotAndRePayDetailsActivity_ViewBinding implements Unbinder {
  private AllotAndRePayDetailsActivity target;

  @UiThread
  public AllotAndRePayDetailsActivity_ViewBinding(AllotAndRePayDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllotAndRePayDetailsActivity_ViewBinding(AllotAndRePayDetailsActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllotAndRePayDetailsActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
