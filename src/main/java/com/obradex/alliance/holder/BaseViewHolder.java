/*
 * Base for list row holders: every constructor wraps the row view and calls findViews at once, and
 * subclasses then show each item through onBindViewHolder.
 */
package com.obradex.alliance.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, View itemView) {
        super(itemView);
        findViews();
    }

    public BaseViewHolder(ViewGroup parent, View itemView, int width, int height) {
        super(itemView);
        findViews();
    }

    public BaseViewHolder(ViewGroup parent, View itemView, String type) {
        super(itemView);
        findViews();
    }

    public BaseViewHolder(ViewGroup parent, View itemView, String type, Map<String, Object> data) {
        super(itemView);
        findViews();
    }

    /**
     * Runs before any subclass constructor body or field initializer, so it may only bind views; a
     * bound field that has an initializer would be reset afterwards.
     */
    public abstract void findViews();

    public abstract void onBindViewHolder(T item);

    public boolean enable() { return true; }
}
