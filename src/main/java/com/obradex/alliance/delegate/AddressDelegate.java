/*
 * Supplies rows for the address list: each call inflates item_address_list without attaching it
 * and wraps it, with its parent, in an AddressViewHolder.
 */
package com.obradex.alliance.delegate;

import android.view.ViewGroup;

import com.obradex.alliance.R;
import com.obradex.alliance.holder.AddressViewHolder;
import com.obradex.alliance.holder.BaseViewHolder;
import com.obradex.alliance.model.AddressModel;

/** Rows of saved addresses. */
public class AddressDelegate extends BaseDelegate<AddressModel> {

    @Override
    public BaseViewHolder<AddressModel> onCreateViewHolder(ViewGroup parent) {
        return new AddressViewHolder(parent, inflate(parent, R.layout.item_address_list));
    }
}
