// Stand-in for SmartRefreshLayout's OnRefreshLoadmoreListener (com.scwang.smartrefresh): one listener for both gestures.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
