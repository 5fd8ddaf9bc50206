/*
 * Binds the front and back card images and the confirm button found under a root view. The two
 * images are assigned to the activity's fields, and clicks on all three go to onViewClicked
 * through debouncing listeners. unbind reverses every step.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class AuthenticationNoIdCardActivity_ViewBinding implements Unbinder {
  private AuthenticationNoIdCardActivity target;

  private View view2131296629;

  private View view2131296408;

  private View view2131296429;

  @UiThread
  public AuthenticationNoIdCardActivity_ViewBinding(AuthenticationNoIdCardActivity target) {
    // The window's decor view serves as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationNoIdCardActivity_ViewBinding(final AuthenticationNoIdCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description names the field and method in
    // that message.
    view = Utils.findRequiredView(source, R.id.front, "field 'imgFront' and method 'onViewClicked'");
    target.imgFront = Utils.castView(view, R.id.front, "field 'imgFront'", ImageView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.behind, "field 'imgBehind' and method 'onViewClicked'");
    target.imgBehind = Utils.castView(view, R.id.behind, "field 'imgBehind'", ImageView.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button gets a click listener but no field.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131296429 = view;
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
    AuthenticationNoIdCardActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFront = null;
    target.imgBehind = null;

    // Removing the listeners drops the views' references back to the activity.
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
