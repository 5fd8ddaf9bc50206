package com.obradex.alliance.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obradex.alliance.holder.BaseViewHolder;

/** Makes a list's row holders: inflates the row layout and wraps it in the holder. */
public abstract class BaseDelegate<T> {

    public abstract BaseViewHolder<T> onCreateViewHolder(ViewGroup parent);

    protected View inflate(ViewGroup parent, int layoutId) {
        // attachToRoot is false because the list attaches the row itself; parent is passed only so
        // the row's layout params apply.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }
}
