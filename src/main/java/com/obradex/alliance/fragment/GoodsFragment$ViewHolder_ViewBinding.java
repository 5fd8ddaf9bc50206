/*
 * Binds the four views of a goods grid row onto a GoodsFragment.ViewHolder and clears them again.
 * The constructor looks up each view in the source row by id and expected type, and unbind
 * releases them once.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class GoodsFragment$ViewHolder_ViewBinding implements Unbinder {
  private GoodsFragment.ViewHolder target;

  @UiThread
  public GoodsFragment$ViewHolder_ViewBinding(GoodsFragment.ViewHolder target, View source) {
    this.target = target;

    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.prfioTv = Utils.findRequiredViewAsType(source, R.id.prfio_tv, "field 'prfioTv'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear_op, "field 'linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null. Clearing
    // this.target before the fields makes each binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.nameTv = null;
    target.prfioTv = null;
    target.linear = null;
  }
}
