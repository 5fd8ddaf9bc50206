/*
 * Assigns CoupDeliteActivity's title view and five voucher TextViews from views found by id, and
 * nulls them again in unbind.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;

public class CoupDeliteActivity_ViewBinding implements Unbinder {
  private CoupDeliteActivity target;

  @UiThread
  public CoupDeliteActivity_ViewBinding(CoupDeliteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupDeliteActivity_ViewBinding(CoupDeliteActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, with the field
    // name in the message, such as "field 'amountTv'".
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.coupon_amount, "field 'amountTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.coupon_status, "field 'statusTv'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.coupon_no, "field 'noTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.coupon_time, "field 'timeTv'", TextView.class);
    target.scopeTv = Utils.findRequiredViewAsType(source, R.id.coupon_scope, "field 'scopeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupDeliteActivity target = this.target;
    // target is nulled by the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the six fields drops the activity's references to its views after unbinding.
    target.titleView = null;
    target.amountTv = null;
    target.statusTv = null;
    target.noTv = null;
    target.timeTv = null;
    target.scopeTv = null;
  }
}
