/*
 * Binds PayfragmentViewHold's icon, label and tile layout to one row view and releases them in
 * unbind; it is created through ButterKnife.bind in the holder's findViews.
 */
package com.obradex.alliance.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class PayfragmentViewHold_ViewBinding implements Unbinder {
  private PayfragmentViewHold target;

  @UiThread
  public PayfragmentViewHold_ViewBinding(PayfragmentViewHold target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with the quoted field named
    // in the message.
    target.functionItemImage = Utils.findRequiredViewAsType(source, R.id.function_item_image, "field 'functionItemImage'", ImageView.class);
    target.functionItemText = Utils.findRequiredViewAsType(source, R.id.function_item_text, "field 'functionItemText'", TextView.class);
    target.functionItemLinear = Utils.findRequiredViewAsType(source, R.id.function_item_linear, "field 'functionItemLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayfragmentViewHold target = this.target;
    // Because target is nulled first, only the first unbind clears the fields; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.functionItemImage = null;
    target.functionItemText = null;
    target.functionItemLinear = null;
  }
}
