/*
 * Assigns SelectTongXunViewHolder's two text fields from the row view by id and nulls them on
 * unbind. Both lookups are required and throw if the layout lacks tv1 or tv2 or holds a view there
 * that is not a TextView.
 */
package com.obradex.alliance.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class SelectTongXunViewHolder_ViewBinding implements Unbinder {
  private SelectTongXunViewHolder target;

  @UiThread
  public SelectTongXunViewHolder_ViewBinding(SelectTongXunViewHolder target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTongXunViewHolder target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
  }
}
