package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyMineTeamAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.MineTeamRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：下一级团队
 */
public class MineTeamDetailActivity extends BaseActivity {

    private SmartRefreshLayout srl;
    private TextView tvEmpty;
    private int pageNumber = 1;
    private String id;
    private ArrayList<MineTeamRoot.DataBean.ListBean> data = new ArrayList<>();
    private MyMineTeamAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt("下一级团队");
        id = getIntent().getStringExtra("id");
        srl = findViewById(R.id.srl);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyMineTeamAdapter(mContext, data);
        adapter.bindToRecyclerView(rl);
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
        map.put("id", id);
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "10");
        HttpUtil.loadOk(this, Constant.Url_GetMineTeam, new JSONObject(map).toString(), this, "GetMineTeam", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        srl.finishRefresh(true);
        srl.finishLoadMore(true);
        MineTeamRoot root = JSON.parseObject(json, MineTeamRoot.class);
        srl.setEnableLoadMore(root.getData().isHasNextPage());
        if (pageNumber == 1) {
            data.clear();
        }
        data.addAll(root.getData().getList());
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
