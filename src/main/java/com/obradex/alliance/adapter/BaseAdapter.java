/*
 * The delegate creates every holder whatever the view type, so the list shows a single row kind.
 * Each holder binds its own item; the adapter only adds click handling and the item count.
 */
package com.obradex.alliance.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.obradex.alliance.delegate.BaseDelegate;
import com.obradex.alliance.holder.BaseViewHolder;
import com.obradex.alliance.listener.OnItemClickTureListener;

import java.util.List;

/** Shows the list through the delegate's holders and reports taps on enabled rows to the listener. */
public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private final List<T> list;
    private final BaseDelegate<T> delegate;
    private final OnItemClickTureListener<T> itemClickListener;

    public BaseAdapter(List<T> list, BaseDelegate<T> delegate) {
        this(list, delegate, null);
    }

    public BaseAdapter(List<T> list, BaseDelegate<T> delegate, OnItemClickTureListener<T> itemClickListener) {
        this.list = list;
        this.delegate = delegate;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        T item = list.get(position);
        holder.onBindViewHolder(item);
        // Rows whose holder reports enable() false get no listeners here; a tap passes the item
        // and the whole list, a long press only the item.
        if (itemClickListener != null && holder.enable()) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onClick(v, item, list));
            holder.itemView.setOnLongClickListener(v -> itemClickListener.onLongClick(v, item));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return list == null ? 0 : list.size();
    }
}
