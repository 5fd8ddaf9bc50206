// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh): what listeners get to steer the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void setEnableLoadMore(boolean enabled);
}
