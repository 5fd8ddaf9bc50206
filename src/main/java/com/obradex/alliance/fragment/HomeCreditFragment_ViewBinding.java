/*
 * Binds HomeCreditFragment's container layout and load-more view by id and releases both on
 * unbind. loadMore is only checked to exist, not checked for a type.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class HomeCreditFragment_ViewBinding implements Unbinder {
  private HomeCreditFragment target;

  @UiThread
  public HomeCreditFragment_ViewBinding(HomeCreditFragment target, View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.loadMore = Utils.findRequiredView(source, R.id.loadMore, "field 'loadMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCreditFragment target = this.target;
    // Bindings are single-use: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.loadMore = null;
  }
}
