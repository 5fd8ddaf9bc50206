/*
 * Item callback passing the clicked item with its list, plus a boolean-returning long-click hook.
 */
package com.obradex.alliance.listener;

import android.view.View;

import java.util.List;

/**
 * RecyclerView点击事件
 */

public interface OnItemClickTureListener<T>{
    void onClick(View view, T t, List<T> ts);

    boolean onLongClick(View view, T t);
}
