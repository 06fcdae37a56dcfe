// Stand-in for SmartRefreshLayout's RefreshLayout interface (the refresh layout as its listeners see it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();
    boolean autoLoadMore();
    void finishRefresh();
    void finishLoadMore();
    boolean isRefreshing();
    boolean isLoading();
    void setNoMoreData(boolean noMoreData);
}
