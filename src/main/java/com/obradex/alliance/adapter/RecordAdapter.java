/*
 * Fixes BaseAdapter to RecordModle rows with no click listener, so BaseAdapter sets no click
 * listeners on these rows.
 */
package com.obradex.alliance.adapter;

import com.obradex.alliance.delegate.BaseDelegate;
import com.obradex.alliance.model.RecordModle;

import java.util.List;

/** The list of withdrawals. */
public class RecordAdapter extends BaseAdapter<RecordModle> {
    public RecordAdapter(List<RecordModle> list, BaseDelegate<RecordModle> delegate) {
        super(list, delegate);
    }
}
