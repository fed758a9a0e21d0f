/*
 * Base for paged lists. setList wires the adapter to rl and this activity to srl, and onRefresh
 * and onLoadMore set pageNumber before calling the subclass's getData. The subclass hands each
 * parsed reply to showPage. pageNumber is the only paging state, and getData reads it through
 * pageParams.
 */
package com.example.shopat.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：分页列表页基类：布局里 srl 包着 rl，另有 tv_empty；刷新取第 1 页，加载更多取下一页，收到的一页补进 data
 */
public class BaseListActivity<T> extends BaseActivity {

    protected SmartRefreshLayout srl;
    protected int pageNumber = 1;
    protected ArrayList<T> data = new ArrayList<>();
    protected BaseQuickAdapter<T, BaseViewHolder> adapter;

    /**
     * Call after setContentView, since srl and rl are looked up in the current layout; the adapter
     * must be built on data for showPage's changes to appear.
     */
    protected void setList(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        this.adapter = adapter;
        srl = findViewById(R.id.srl);
        srl.setOnRefreshLoadMoreListener(this);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(rl);
    }

    //请求第 pageNumber 页
    protected void getData() {
    }

    //第 pageNumber 页的参数：用户、页码、每页条数
    protected Map<String, String> pageParams(String pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", pageSize);
        return map;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the next page; showPage then appends it to the rows already shown.
        pageNumber++;
        getData();
    }

    //收到一页：结束刷新与加载，有下一页才能加载更多，第 1 页先清空，列表空时显示 tv_empty
    protected void showPage(boolean hasNextPage, List<? extends T> page) {
        srl.finishRefresh(true);
        srl.finishLoadMore(true);
        srl.setEnableLoadMore(hasNextPage);
        // Only a first-page reply replaces the list, so after a refresh the old rows are dropped;
        // a page 3 reply, by contrast, goes after pages 1 and 2.
        if (pageNumber == 1) {
            data.clear();
        }
        data.addAll(page);
        findViewById(R.id.tv_empty).setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
