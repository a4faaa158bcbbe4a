// Stand-in for SmartRefreshLayout's RefreshLayout: what the refresh and load-more listeners
// are handed to end their run.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);
}
