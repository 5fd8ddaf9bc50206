/*
 * Wires LoginActivity's bound fields and its onClick handler to the layout. The constructor finds
 * each view by id, assigns the four fields, and routes clicks on four views to onClick through
 * debouncing listeners. The views are kept here so unbind can detach the listeners and null the
 * fields again.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.edittext.CancelEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a second unbind sees null and throws.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove listeners. is_show_pwd and btn_regiester have no activity
   * field, so these are their only references.
   */
  private View forgetPasswordView;
  private View btnLoginView;
  private View isShowPwdView;
  private View registerView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the id is missing or of another type, and the description string is
    // used in that error message.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", CancelEditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", CancelEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
    forgetPasswordView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // the activity's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get a click listener but no field, matching the @OnClick list without a
    // @BindView.
    view = Utils.findRequiredView(source, R.id.is_show_pwd, "method 'onClick'");
    isShowPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_regiester, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The guard makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginName = null;
    target.loginPassword = null;
    target.forgetPassword = null;
    target.btnLogin = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    isShowPwdView.setOnClickListener(null);
    isShowPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
