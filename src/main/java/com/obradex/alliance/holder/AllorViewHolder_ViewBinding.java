/*
 * Binds and releases AllorViewHolder's five TextView fields for one row view. It is constructed
 * through ButterKnife.bind in findViews, which runs inside the base constructor, so every field is
 * set before the holder's own constructor body assigns the type.
 */
package com.obradex.alliance.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class AllorViewHolder_ViewBinding implements Unbinder {
  private AllorViewHolder target;

  @UiThread
  public AllorViewHolder_ViewBinding(AllorViewHolder target, View source) {
    this.target = target;

    // Throws when an id is missing or the view found is not a TextView, and names the field in the
    // message.
    target.sellernameTv = Utils.findRequiredViewAsType(source, R.id.sellername_tv, "field 'sellernameTv'", TextView.class);
    target.payamtTv = Utils.findRequiredViewAsType(source, R.id.payamt_tv, "field 'payamtTv'", TextView.class);
    target.paytimeTv = Utils.findRequiredViewAsType(source, R.id.paytime_tv, "field 'paytimeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.type_tv2 = Utils.findRequiredViewAsType(source, R.id.type_tv2, "field 'type_tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllorViewHolder target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellernameTv = null;
    target.payamtTv = null;
    target.paytimeTv = null;
    target.typeTv = null;
    target.type_tv2 = null;
  }
}
