/*
 * Generated view binder that looks up the fragment's five bound views by id in the inflated root
 * and assigns them to its fields. findRequiredViewAsType fails if an id is missing or has another
 * view type. unbind nulls every field again.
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

public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  @UiThread
  public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
    this.target = target;

    target.tvFixedQrcode = Utils.findRequiredViewAsType(source, R.id.tv_fixed_qrcode, "field 'tvFixedQrcode'", ImageView.class);
    target.tuijianTv = Utils.findRequiredViewAsType(source, R.id.tuijian_tv, "field 'tuijianTv'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.shoujiTv = Utils.findRequiredViewAsType(source, R.id.shouji_tv, "field 'shoujiTv'", TextView.class);
    target.llShareQrcode = Utils.findRequiredViewAsType(source, R.id.ll_share_qrcode, "field 'llShareQrcode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFixedQrcode = null;
    target.tuijianTv = null;
    target.tvName = null;
    target.shoujiTv = null;
    target.llShareQrcode = null;
  }
}
