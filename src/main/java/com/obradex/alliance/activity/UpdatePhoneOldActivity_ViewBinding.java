/*
 * Binds UpdatePhoneOldActivity's fields to its layout views and sends clicks on the back image,
 * the send-code text and the confirm button to the activity's onClick. The constructor must run
 * before the activity touches any bound field. unbind, which is allowed once, nulls every field
 * and detaches the three listeners.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.edittext.CancelEditText;

public class UpdatePhoneOldActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UpdatePhoneOldActivity target;

  /**
   * Held separately so unbind can detach the listener after the matching activity field has been
   * nulled.
   */
  private View imageBackClickView;

  private View tvSendCodeClickView;

  private View btnConfirmClickView;

  @UiThread
  public UpdatePhoneOldActivity_ViewBinding(UpdatePhoneOldActivity target) {
    // The decor view is the root of the whole window, so every id is looked up across everything
    // the activity has set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneOldActivity_ViewBinding(final UpdatePhoneOldActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and the method, when the id is missing, so all ten
    // bound ids must be in the layout.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // Clicks that arrive before the previous click's posted re-enable step has run are ignored,
    // which blunts double taps on send and confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", CancelEditText.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", CancelEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", CancelEditText.class);
    target.code_img = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'code_img'", ImageView.class);
    // Each lookup stands alone, so binding phoneTv last here instead of earlier changes nothing.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneOldActivity target = this.target;
    // Throws rather than returning when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.tvPhoneNo = null;
    target.tvVerifyCode = null;
    target.tvSendCode = null;
    target.btnConfirm = null;
    target.code_tv = null;
    target.code_img = null;
    target.phoneTv = null;

    // Detaching the listeners lets go of the anonymous classes that hold the activity.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    tvSendCodeClickView.setOnClickListener(null);
    tvSendCodeClickView = null;
    btnConfirmClickView.setOnClickListener(null);
    btnConfirmClickView = null;
  }
}
