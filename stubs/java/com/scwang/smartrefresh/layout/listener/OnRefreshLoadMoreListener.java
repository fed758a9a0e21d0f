// 占位实现 / stand-in for the SmartRefreshLayout library's OnRefreshLoadMoreListener: 刷新和加载更多合在一个监听里。
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
