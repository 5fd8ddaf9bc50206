/*
 * Binds the views of the ForgetPasswordActivity layout to the activity's fields with ButterKnife
 * and routes clicks on five of them to the activity's single onClick method. The constructor looks
 * up every view, casts it to the field's type, and keeps the clickable ones in fields of its own.
 * unbind later clears the activity's fields and removes those five listeners, and it may run only
 * once.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;
import com.obradex.alliance.widget.edittext.CancelEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a second unbind call detects that and
   * throws.
   */
  private ForgetPasswordActivity target;

  /**
   * These five fields hold the views that got click listeners, so unbind can detach each listener
   * again.
   */
  private View view2131296429;

  private View view2131296704;

  private View view2131297239;

  private View view2131297238;

  private View view2131297250;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Binds against the window's decor view, so any view anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    // Kept so unbind can clear the same activity's fields.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so the layout must contain every view listed here.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", CancelEditText.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", EditText.class);
    // The lookup and the cast are split so the raw View can be stored for unbind and given a
    // listener, while the field gets the cast type.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    view2131297250 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly. All five
    // listeners pass the clicked view to target.onClick, so the activity must tell the views apart
    // by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginPasswd = Utils.findRequiredViewAsType(source, R.id.login_passwd, "field 'loginPasswd'", CancelEditText.class);
    target.Loginreferee = Utils.findRequiredViewAsType(source, R.id.login_referee, "field 'Loginreferee'", CancelEditText.class);
    target.niCheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'niCheng'", CancelEditText.class);
    view = Utils.findRequiredView(source, R.id.isvisiable_pw, "field 'isvisiablePw' and method 'onClick'");
    target.isvisiablePw = Utils.castView(view, R.id.isvisiable_pw, "field 'isvisiablePw'", ImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", TextView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_protocol, "field 'mProtocol' and method 'onClick'");
    target.mProtocol = Utils.castView(view, R.id.tv_main_protocol, "field 'mProtocol'", TextView.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_protocol2, "field 'mProtocol2' and method 'onClick'");
    target.mProtocol2 = Utils.castView(view, R.id.tv_main_protocol2, "field 'mProtocol2'", TextView.class);
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on are bound to fields only and get no click listener.
    target.RefereeLinear = Utils.findRequiredViewAsType(source, R.id.refereeLinear, "field 'RefereeLinear'", LinearLayout.class);
    target.nichengLinear = Utils.findRequiredViewAsType(source, R.id.nicheng_Linear, "field 'nichengLinear'", LinearLayout.class);
    target.xieyiLinear = Utils.findRequiredViewAsType(source, R.id.xieyi_Linear, "field 'xieyiLinear'", LinearLayout.class);
    target.registerAgree = Utils.findRequiredViewAsType(source, R.id.cb_register_agree, "field 'registerAgree'", CheckBox.class);
    target.xieyiLinear2 = Utils.findRequiredViewAsType(source, R.id.xieyi_Linear2, "field 'xieyiLinear2'", LinearLayout.class);
    target.registerAgree2 = Utils.findRequiredViewAsType(source, R.id.cb_register_agree2, "field 'registerAgree2'", CheckBox.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", CancelEditText.class);
    target.code_img = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'code_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Guards against a second call, since target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views after the binding is
    // cleared.
    target.loginName = null;
    target.tvVerifyCode = null;
    target.tvSendCode = null;
    target.loginPasswd = null;
    target.Loginreferee = null;
    target.niCheng = null;
    target.isvisiablePw = null;
    target.btn_confirm = null;
    target.mProtocol = null;
    target.mProtocol2 = null;
    target.RefereeLinear = null;
    target.nichengLinear = null;
    target.xieyiLinear = null;
    target.registerAgree = null;
    target.xieyiLinear2 = null;
    target.registerAgree2 = null;
    target.mTitleView = null;
    target.code_tv = null;
    target.code_img = null;

    // The listeners are anonymous classes that capture target, so removing them drops that
    // reference from the views as well.
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
