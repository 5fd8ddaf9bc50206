/*
 * Binds AuthenticationUserIdCardActivity's title, name and number fields and its front and behind
 * images by id. Taps on front, behind and btn_confirm are sent to onViewClicked. The three
 * clickable views are held here so unbind can remove their listeners; btn_confirm has no field on
 * the activity, so this is its only reference. A lookup throws if a required id is missing from
 * the layout.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.obradex.alliance.widget.TitleView;

public class AuthenticationUserIdCardActivity_ViewBinding implements Unbinder {
  private AuthenticationUserIdCardActivity target;

  private View frontView;
  private View behindView;
  private View btnConfirmView;

  @UiThread
  public AuthenticationUserIdCardActivity_ViewBinding(AuthenticationUserIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationUserIdCardActivity_ViewBinding(final AuthenticationUserIdCardActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", EditText.class);
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.Id_number, "field 'idNumber'", EditText.class);
    // front and behind are each found once as a View, kept for unbind, and cast to ImageView for
    // the activity's field.
    view = Utils.findRequiredView(source, R.id.front, "field 'front' and method 'onViewClicked'");
    target.front = Utils.castView(view, R.id.front, "field 'front'", ImageView.class);
    frontView = view;
    // The debouncing listener stops a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.behind, "field 'behind' and method 'onViewClicked'");
    target.behind = Utils.castView(view, R.id.behind, "field 'behind'", ImageView.class);
    behindView = view;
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
    AuthenticationUserIdCardActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.authName = null;
    target.idNumber = null;
    target.front = null;
    target.behind = null;

    // Clearing the listeners stops the views from calling into the activity after unbinding.
    frontView.setOnClickListener(null);
    frontView = null;
    behindView.setOnClickListener(null);
    behindView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
