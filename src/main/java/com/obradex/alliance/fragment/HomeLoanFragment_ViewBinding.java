/*
 * Binds HomeLoanFragment's container and load-more view from the root view, using required lookups
 * for both ids. unbind nulls both fields and then the target, so only the first unbind succeeds.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class HomeLoanFragment_ViewBinding implements Unbinder {
  private HomeLoanFragment target;

  @UiThread
  public HomeLoanFragment_ViewBinding(HomeLoanFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.loadMore = Utils.findRequiredView(source, R.id.loadMore, "field 'loadMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLoanFragment target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.loadMore = null;
  }
}
