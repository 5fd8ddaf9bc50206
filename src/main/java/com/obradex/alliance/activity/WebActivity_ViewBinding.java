/*
 * Connects WebActivity's annotated fields to views in its layout and routes clicks on the header
 * back image to onClick. The one-argument constructor uses the window's decor view as the root, so
 * it can run only after the activity's content view is set. Each lookup throws if its id is
 * missing or has the wrong type. unbind nulls every field, removes the click listener and throws
 * on a second call.
 */
package com.obradex.alliance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.tencent.smtt.sdk.WebView;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * The back image, kept so unbind can remove its listener.
   */
  private View view2131296686;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view2131296686 = view;
    // A debouncing listener ignores repeat clicks in quick succession before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.titleLinear = Utils.findRequiredViewAsType(source, R.id.title_linear, "field 'titleLinear'", LinearLayout.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.payweb_content, "field 'webContent'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.left_tv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'left_tv'", RoundTextView.class);
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", RoundTextView.class);
    target.container_center = Utils.findRequiredViewAsType(source, R.id.container_center, "field 'container_center'", RoundLinearLayout.class);
    target.center_main = Utils.findRequiredViewAsType(source, R.id.center_main, "field 'center_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Clearing target first makes any second unbind fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.add = null;
    target.titleLinear = null;
    target.webContent = null;
    target.progressBar = null;
    target.imageRight = null;
    target.left_tv = null;
    target.right_tv = null;
    target.container_center = null;
    target.center_main = null;

    // Removing the listener means the view no longer refers to the activity through it.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
  }
}
