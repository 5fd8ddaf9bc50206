/*
 * Butter Knife binding for TiXianDetailActivity. The constructors fill its nine view fields, the
 * title and eight detail TextViews, from the window's view tree. unbind nulls each of them and the
 * stored target.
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

public class TiXianDetailActivity_ViewBinding implements Unbinder {
  private TiXianDetailActivity target;

  @UiThread
  public TiXianDetailActivity_ViewBinding(TiXianDetailActivity target) {
    // Delegates to the two-argument form with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianDetailActivity_ViewBinding(TiXianDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is not in the tree or the view is not of
    // the requested class. The quoted field name is used in the message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.detail_amount, "field 'amountTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.detail_status, "field 'statusTv'", TextView.class);
    target.remitTv = Utils.findRequiredViewAsType(source, R.id.detail_remit, "field 'remitTv'", TextView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.detail_bank, "field 'bankTv'", TextView.class);
    target.accountNameTv = Utils.findRequiredViewAsType(source, R.id.detail_account_name, "field 'accountNameTv'", TextView.class);
    target.accountNoTv = Utils.findRequiredViewAsType(source, R.id.detail_account_no, "field 'accountNoTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'timeTv'", TextView.class);
    // reasonTv is bound like the others even though the activity may hide it. A GONE view stays in
    // the tree and is still found by id.
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.detail_reason, "field 'reasonTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianDetailActivity target = this.target;
    // Clearing the target first makes a second unbind throw here, instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fields are nulled, so the activity no longer holds its views after unbind.
    target.titleView = null;
    target.amountTv = null;
    target.statusTv = null;
    target.remitTv = null;
    target.bankTv = null;
    target.accountNameTv = null;
    target.accountNoTv = null;
    target.timeTv = null;
    target.reasonTv = null;
  }
}
