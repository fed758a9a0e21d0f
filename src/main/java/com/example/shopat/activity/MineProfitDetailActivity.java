package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyProfitDetailAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.ProfitDetailListRoot;
import com.example.shopat.root.ProfitListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：收益详情
 */
public class MineProfitDetailActivity extends BaseActivity {

    private View tvEmpty;
    private SmartRefreshLayout srl;
    private MyProfitDetailAdapter adapter;
    private ArrayList<ProfitDetailListRoot.DataBean.ListBean> data = new ArrayList<>();
    private ProfitListRoot.DataBean.ListBean bean;
    private String historyDate;
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt("收益详情");
        bean = (ProfitListRoot.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        historyDate = getIntent().getStringExtra("historyDate");
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        srl.setEnableRefresh(false);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyProfitDetailAdapter(mContext, data);
        adapter.bindToRecyclerView(rl);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                getList();
            }
        });
        getList();
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("toUser", bean.getId());
        map.put("searchTime", historyDate);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "20");
        HttpUtil.loadOk(this, Constant.Url_GetProfitDetailList, new JSONObject(map).toString(), this, "GetProfitDetailList", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        ProfitDetailListRoot root = JSON.parseObject(json, ProfitDetailListRoot.class);
        srl.finishLoadMore(true);
        srl.setEnableLoadMore(root.getData().isHasNextPage());
        if (pageNumber == 1) {
            data.clear();
        }
        data.addAll(root.getData().getList());
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
