// 占位实现 / stand-in for the SmartRefreshLayout library's OnRefreshListener: 下拉刷新回调。
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
