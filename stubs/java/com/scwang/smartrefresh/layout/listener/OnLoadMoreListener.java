// 占位实现 / stand-in for the SmartRefreshLayout library's OnLoadMoreListener: 上拉加载更多回调。
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
