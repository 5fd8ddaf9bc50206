/*
 * Supplies rows for picking a person: each call inflates item_select_person without attaching it
 * and wraps it in a SelectTongXunViewHolder.
 */
package com.obradex.alliance.delegate;

import android.view.ViewGroup;

import com.obradex.alliance.R;
import com.obradex.alliance.holder.BaseViewHolder;
import com.obradex.alliance.holder.SelectTongXunViewHolder;
import com.obradex.alliance.model.XiaJiModle;

/** Rows of allies to pick from. */
public class SelectTongXunDelegate extends BaseDelegate<XiaJiModle> {

    @Override
    public BaseViewHolder<XiaJiModle> onCreateViewHolder(ViewGroup parent) {
        return new SelectTongXunViewHolder(parent, inflate(parent, R.layout.item_select_person));
    }
}
