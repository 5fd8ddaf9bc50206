/*
 * Butter Knife binding for TurnOverActivity. The constructors set its viewPager and bar fields
 * from the window's view tree, and unbind clears both and the stored target.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class TurnOverActivity_ViewBinding implements Unbinder {
  private TurnOverActivity target;

  @UiThread
  public TurnOverActivity_ViewBinding(TurnOverActivity target) {
    // The decor view is the search root, covering the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnOverActivity_ViewBinding(TurnOverActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a ViewPager, or for bar
    // not a LinearLayout.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnOverActivity target = this.target;
    // Once the target is cleared, any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.bar = null;
  }
}
