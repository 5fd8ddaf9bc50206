/*
 * Callback receiving the clicked view and its list position.
 */
package com.obradex.alliance.listener;

import android.view.View;

/**
 * Recycler 的点击事件
 */

public interface OnItemClickLitener
{
    void onItemClick(View view, int position);
}
