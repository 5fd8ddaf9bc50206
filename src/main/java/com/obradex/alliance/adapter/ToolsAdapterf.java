/*
 * Hands a list of MachineModel items, a delegate and an item click listener straight to
 * BaseAdapter without adding behaviour of its own.
 */
package com.obradex.alliance.adapter;

import com.obradex.alliance.delegate.BaseDelegate;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.MachineModel;

import java.util.List;

public class ToolsAdapterf extends BaseAdapter<MachineModel> {
    public ToolsAdapterf(List<MachineModel> list, BaseDelegate delegate, OnItemClickTureListener itemClickListener) {
        super(list, delegate, itemClickListener);
    }
}
