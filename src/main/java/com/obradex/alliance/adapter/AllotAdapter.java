/*
 * Adds nothing to BaseAdapter but fixes the row type to DiaoBoModle; the delegate builds the rows
 * and the listener gets taps and long presses on enabled rows.
 */
package com.obradex.alliance.adapter;

import com.obradex.alliance.delegate.BaseDelegate;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.DiaoBoModle;

import java.util.List;

/** The list of machine transfers. */
public class AllotAdapter extends BaseAdapter<DiaoBoModle> {
    public AllotAdapter(List<DiaoBoModle> list, BaseDelegate<DiaoBoModle> delegate, OnItemClickTureListener<DiaoBoModle> itemClickListener) {
        super(list, delegate, itemClickListener);
    }
}
