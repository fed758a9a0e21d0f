/*
 * Shows a paged vertical list of group-buy goods that opens a good's detail on tap. onCreateView
 * builds the views and adapter once, then resets to page 1 and loads on every call. getData sends
 * the query, and flush replaces or extends the shared data list depending on pageNum. An EventBus
 * message carrying a position removes that ended item from the list.
 */
package com.example.shopat.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.MySaleGroupListAdapter;
import com.example.shopat.base.BaseFragment;
import com.example.shopat.root.SaleGroupListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.EventMsg;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 团购
 */
public class SaleGroupFragment extends BaseFragment {

    /**
     * Cached so init, initData and the status bar change run only for the first view.
     */
    private View view;
    private SmartRefreshLayout srl;
    private RecyclerView rl;
    /**
     * Shared with the adapter; flush and event() change it in place and then notify.
     */
    private ArrayList<SaleGroupListRoot.DataBean.ListBean> data;
    private MySaleGroupListAdapter adapter;
    /**
     * 1-based page number; 1 makes flush clear the list before adding.
     */
    private int pageNum = 1;
    private TextView tv_empty;

    public static SaleGroupFragment newInstance() {
        SaleGroupFragment grouByFragment = new SaleGroupFragment();
        return grouByFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home_sale, container, false);
            StatusBarUtil.StatusBarLightMode(getActivity());
            init(view);
            initData();
        }

        // Registered on each onCreateView and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        pageNum = 1;
        getData();
        return view;
    }

    private void init(View view) {
        tv_empty = view.findViewById(R.id.tv_null);
        srl = view.findViewById(R.id.srl);
        setSmartRefreshLayout(srl, "SaleGroup");
        rl = view.findViewById(R.id.rl);
        srl.setEnableOverScrollDrag(true);

        data = new ArrayList<>();
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(OrientationHelper.VERTICAL);
        rl.setLayoutManager(lm);
    }

    private void initData() {
        // The adapter is given the Date taken at the moment it is built, on the first inflate.
        adapter = new MySaleGroupListAdapter(mContext, data, new Date());
        adapter.bindToRecyclerView(rl);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes data directly, so it must match the adapter's rows; true
                // and "3" are passed to the detail screen unchanged.
                SkipUtils.toGoodDetailActivity(mContext, data.get(position).getId(), true, "3");
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1, this asks for page 2, and flush appends its goods.
                pageNum++;
                getData();
            }
        });

    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("pageNum", String.valueOf(pageNum));
        // Pages of twenty goods; "GetSaleGroup" routes the reply to flush.
        map.put("pageSize", "20");

        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), "https://app.example/api/goods/getGroupGoods", json, this, "GetSaleGroup",false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        switch (flag) {
            case "GetSaleGroup":
                srl.finishRefresh(true);
                srl.finishLoadMore(true);
                SaleGroupListRoot gRoot = JSON.parseObject(json, SaleGroupListRoot.class);
                // Load-more is turned off when the server reports no next page.
                srl.setEnableLoadMore(gRoot.getData().isHasNextPage()); // 有下一页时才允许加载更多
                if (pageNum == 1) {
                    data.clear();
                }
                data.addAll(gRoot.getData().getList());
                adapter.notifyDataSetChanged();
                // The empty text shows only when no goods remain after the merge.
                tv_empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void event(EventMsg em) {
        switch (em.getFlag()) {
            case Constant.Event_group_end:
                // The payload is cast to Integer, so the message must carry the list position;
                // e.g. 2 removes the third good.
                int removePos = (Integer) em.getO();
                Log.e("endTime", "Event_spike_end---------positon---" + removePos);
                data.remove(removePos);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
