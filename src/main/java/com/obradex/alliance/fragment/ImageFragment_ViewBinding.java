/*
 * Binds ImageFragment's image, caption and download button from the root view, and routes
 * debounced button clicks to click(). unbind nulls the fields, detaches the listener and clears
 * the target, after which a second unbind throws.
 */
package com.obradex.alliance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class ImageFragment_ViewBinding implements Unbinder {
  private ImageFragment target;

  private View downLoadView;

  @UiThread
  public ImageFragment_ViewBinding(final ImageFragment target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    // One lookup serves both the field and the click method; castView then checks that the view is
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.down_load, "field 'down_load' and method 'click'");
    target.down_load = Utils.castView(view, R.id.down_load, "field 'down_load'", ImageView.class);
    downLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.text = null;
    target.down_load = null;

    // Detaching the listener releases the fragment it captured.
    downLoadView.setOnClickListener(null);
    downLoadView = null;
  }
}
