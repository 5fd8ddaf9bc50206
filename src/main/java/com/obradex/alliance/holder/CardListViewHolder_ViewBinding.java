/*
 * Attaches CardListViewHolder's five fields, one image view and four text views, to the row view
 * and detaches them on unbind. The holder's findViews triggers the constructor through
 * ButterKnife.bind while the base class is being constructed.
 */
package com.obradex.alliance.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class CardListViewHolder_ViewBinding implements Unbinder {
  private CardListViewHolder target;

  @UiThread
  public CardListViewHolder_ViewBinding(CardListViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception if the id is not in the row or the view has the
    // wrong type; the quoted name appears in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvDefaultName = Utils.findRequiredViewAsType(source, R.id.tv_default_name, "field 'tvDefaultName'", TextView.class);
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legalPerson, "field 'tvLegalPerson'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tvBankNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListViewHolder target = this.target;
    // The target is taken and cleared first, so the fields are nulled exactly once and any later
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvBankName = null;
    target.tvDefaultName = null;
    target.tvLegalPerson = null;
    target.tvBankNo = null;
  }
}
