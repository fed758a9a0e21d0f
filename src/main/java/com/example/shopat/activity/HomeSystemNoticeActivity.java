package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.HomeSystemNoticeRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：系统通知
 */
public class HomeSystemNoticeActivity extends BaseActivity {

    private SmartRefreshLayout srl;
    private View tvEmpty;
    private BaseQuickAdapter<HomeSystemNoticeRoot.DataBean.ListBean, BaseViewHolder> adapter;
    private ArrayList<HomeSystemNoticeRoot.DataBean.ListBean> data = new ArrayList<>();
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt("系统通知");
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        setSmartRefreshLayout(srl, "GongGao");
        srl.setEnableLoadMore(false);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<HomeSystemNoticeRoot.DataBean.ListBean, BaseViewHolder>(R.layout.item_home_txt, data) {
            @Override
            protected void convert(BaseViewHolder helper, HomeSystemNoticeRoot.DataBean.ListBean item) {
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getCreateAt());
            }
        };
        adapter.bindToRecyclerView(rl);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SkipUtils.toNoticeDetailActivity(HomeSystemNoticeActivity.this, data.get(position));
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "20");
        HttpUtil.loadOk(this, Constant.Url_GetSystemNotice, new JSONObject(map).toString(), this, "GetSystemNotice", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        srl.finishRefresh(true);
        srl.finishLoadMore(true);
        HomeSystemNoticeRoot root = JSON.parseObject(json, HomeSystemNoticeRoot.class);
        srl.setEnableLoadMore(root.getData().isHasNextPage());
        if (pageNumber == 1) {
            data.clear();
        }
        data.addAll(root.getData().getList());
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
