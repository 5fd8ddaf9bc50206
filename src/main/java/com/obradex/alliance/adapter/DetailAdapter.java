/*
 * Fixes BaseAdapter to DetailModle rows with no click listener, so BaseAdapter sets no click
 * listeners on these rows.
 */
package com.obradex.alliance.adapter;

import com.obradex.alliance.delegate.BaseDelegate;
import com.obradex.alliance.model.DetailModle;

import java.util.List;

/** The list of rewards of one type. */
public class DetailAdapter extends BaseAdapter<DetailModle> {
    public DetailAdapter(List<DetailModle> list, BaseDelegate<DetailModle> delegate) {
        super(list, delegate);
    }
}
