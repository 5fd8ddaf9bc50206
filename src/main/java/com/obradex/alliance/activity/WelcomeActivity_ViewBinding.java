/*
 * Attaches WelcomeActivity's four @BindView fields to their layout views and later detaches them.
 * Each lookup goes through Butter Knife's findRequiredViewAsType, which fails when the id is
 * absent or the view has a different type. Unbinding clears the stored target first, so the
 * instance can be unbound only once.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
    target.welcome_image = Utils.findRequiredViewAsType(source, R.id.weclome_image, "field 'welcome_image'", ImageView.class);
    target.bannerFrame = Utils.findRequiredViewAsType(source, R.id.bannerFrame, "field 'bannerFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // The target is set to null just below, so a second unbind call reaches this exception instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewGroup = null;
    target.welcome_image = null;
    target.bannerFrame = null;
  }
}
