/*
 * Wires DetailHolder's two text views and its clickable row layout to the row view, and clears
 * them again in unbind.
 */
package com.obradex.alliance.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class DetailHolder_ViewBinding implements Unbinder {
  private DetailHolder target;

  @UiThread
  public DetailHolder_ViewBinding(DetailHolder target, View source) {
    this.target = target;

    // The layout ids differ from the field names: amountTv is found under SellerName and nameTv
    // under SnNo, so renaming either side must keep this pairing.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.SellerName, "field 'amountTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.SnNo, "field 'nameTv'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountTv = null;
    target.nameTv = null;
    target.linearLayout = null;
  }
}
