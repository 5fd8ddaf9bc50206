/*
 * Binds AuthenticationORCIdCardActivity's fields to views by id and wires four click targets.
 * user_idcard_btn calls userIdCard, while zhaopian1, zhaopian and btn_confirm all go to
 * onViewClicked, which tells them apart by the view passed in. Each clickable view is also held
 * here, because unbind has to remove its listener even when the activity has no field for it, as
 * with user_idcard_btn and btn_confirm. A lookup throws if a required id is missing from the
 * layout.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class AuthenticationORCIdCardActivity_ViewBinding implements Unbinder {
  private AuthenticationORCIdCardActivity target;

  private View userIdcardBtnView;
  private View zhaopian1View;
  private View zhaopianView;
  private View btnConfirmView;

  @UiThread
  public AuthenticationORCIdCardActivity_ViewBinding(AuthenticationORCIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationORCIdCardActivity_ViewBinding(final AuthenticationORCIdCardActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; the listeners capture target, not this variable.
    View view;
    target.id_ll = Utils.findRequiredViewAsType(source, R.id.id_ll, "field 'id_ll'", LinearLayout.class);
    target.IdNumber = Utils.findRequiredViewAsType(source, R.id.Id_number, "field 'IdNumber'", EditText.class);
    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", EditText.class);
    target.llHand = Utils.findRequiredViewAsType(source, R.id.ll_hand, "field 'llHand'", LinearLayout.class);
    target.name_ll = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'name_ll'", LinearLayout.class);
    // userIdCard takes no arguments, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.user_idcard_btn, "method 'userIdCard'");
    userIdcardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userIdCard();
      }
    });
    // Found once as a View and then cast, because the same view is both the zhaopian1 field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.zhaopian1, "field 'zhaopian1' and method 'onViewClicked'");
    target.zhaopian1 = Utils.castView(view, R.id.zhaopian1, "field 'zhaopian1'", ImageView.class);
    zhaopian1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhaopian, "field 'zhaopian' and method 'onViewClicked'");
    target.zhaopian = Utils.castView(view, R.id.zhaopian, "field 'zhaopian'", ImageView.class);
    zhaopianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    AuthenticationORCIdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the seven view fields the constructor set. The order differs from binding, but that
    // has no effect.
    target.id_ll = null;
    target.IdNumber = null;
    target.authName = null;
    target.zhaopian = null;
    target.zhaopian1 = null;
    target.llHand = null;
    target.name_ll = null;

    // Each of the four kept views loses its listener before its reference is dropped, so a later
    // tap no longer reaches the activity.
    userIdcardBtnView.setOnClickListener(null);
    userIdcardBtnView = null;
    zhaopian1View.setOnClickListener(null);
    zhaopian1View = null;
    zhaopianView.setOnClickListener(null);
    zhaopianView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
