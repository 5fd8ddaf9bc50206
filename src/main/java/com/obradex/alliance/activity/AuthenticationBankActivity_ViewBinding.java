/*
 * Points AuthenticationBankActivity's fields at views found by id and sends taps on bank_name and
 * btn_next to its onViewClicked. Both clickable views are also kept in fields here, because
 * btn_next has no field on the activity and unbind still has to remove its listener. The listeners
 * are DebouncingOnClickListener instances, so a quick double tap does not run onViewClicked twice.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;

public class AuthenticationBankActivity_ViewBinding implements Unbinder {
  private AuthenticationBankActivity target;

  private View bankNameView;
  private View btnNextView;

  @UiThread
  public AuthenticationBankActivity_ViewBinding(AuthenticationBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationBankActivity_ViewBinding(final AuthenticationBankActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvSettleName = Utils.findRequiredViewAsType(source, R.id.tv_settle_name, "field 'tvSettleName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    target.tvSettleBankNo = Utils.findRequiredViewAsType(source, R.id.tv_settle_bank_no, "field 'tvSettleBankNo'", EditText.class);
    target.tvReservePhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_reserve_phone_no, "field 'tvReservePhoneNo'", EditText.class);
    // bank_name is both a field and a click source. It is found once as a View and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.bank_name, "field 'bankName' and method 'onViewClicked'");
    target.bankName = Utils.castView(view, R.id.bank_name, "field 'bankName'", TextView.class);
    bankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationBankActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvSettleName = null;
    target.tvIdNo = null;
    target.tvSettleBankNo = null;
    target.tvReservePhoneNo = null;
    target.bankName = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    bankNameView.setOnClickListener(null);
    bankNameView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
