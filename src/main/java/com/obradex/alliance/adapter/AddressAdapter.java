/*
 * Adds nothing to BaseAdapter but fixes the row type to AddressModel; the delegate builds the rows
 * and the listener gets taps and long presses on enabled rows.
 */
package com.obradex.alliance.adapter;

import com.obradex.alliance.delegate.BaseDelegate;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.AddressModel;

import java.util.List;

/** The list of saved addresses. */
public class AddressAdapter extends BaseAdapter<AddressModel> {
    public AddressAdapter(List<AddressModel> list, BaseDelegate<AddressModel> delegate, OnItemClickTureListener<AddressModel> itemClickListener) {
        super(list, delegate, itemClickListener);
    }
}
