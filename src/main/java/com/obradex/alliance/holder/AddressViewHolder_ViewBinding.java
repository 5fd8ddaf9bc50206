/*
 * Connects AddressViewHolder's annotated fields to the views of one row and later releases them.
 * ButterKnife.bind in the holder's findViews finds this class by its name and calls the
 * constructor, which fills all five fields; unbind reverses that once.
 */
package com.obradex.alliance.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obradex.alliance.R;

public class AddressViewHolder_ViewBinding implements Unbinder {
  private AddressViewHolder target;

  @UiThread
  public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not a TextView; the
    // quoted field text only feeds that error message.
    target.nameAddress = Utils.findRequiredViewAsType(source, R.id.name_address, "field 'nameAddress'", TextView.class);
    target.phoneAddress = Utils.findRequiredViewAsType(source, R.id.phone_address, "field 'phoneAddress'", TextView.class);
    target.addressAddress = Utils.findRequiredViewAsType(source, R.id.address_address, "field 'addressAddress'", TextView.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.moren, "field 'defaultView'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail at once instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameAddress = null;
    target.phoneAddress = null;
    target.addressAddress = null;
    target.defaultView = null;
    target.editTv = null;
  }
}
