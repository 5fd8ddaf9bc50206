/*
 * Fixes BaseAdapter to XiaJiModle rows; on rows whose holder is enabled, the listener gets the
 * tapped item with the whole list, and long presses with the item.
 */
package com.obradex.alliance.adapter;

import com.obradex.alliance.delegate.BaseDelegate;
import com.obradex.alliance.listener.OnItemClickTureListener;
import com.obradex.alliance.model.XiaJiModle;

import java.util.List;

/** The list of allies to pick from. */
public class SelectTongXunLuAdapter extends BaseAdapter<XiaJiModle> {
    public SelectTongXunLuAdapter(List<XiaJiModle> list, BaseDelegate<XiaJiModle> delegate, OnItemClickTureListener<XiaJiModle> itemClickListener) {
        super(list, delegate, itemClickListener);
    }
}
