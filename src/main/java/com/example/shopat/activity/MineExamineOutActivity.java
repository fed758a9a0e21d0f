package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyMiddleOutAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.MiddleCollectListRoot;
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
 * 描述：发货点
 */
public class MineExamineOutActivity extends BaseActivity {

    private SmartRefreshLayout srl;
    private TextView tvEmpty;
    private int pageNumber = 1;
    private ArrayList<MiddleCollectListRoot.DataBean.ListBean> data = new ArrayList<>();
    private MyMiddleOutAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle_search_out);
        setBtnBackEnable();
        setTitleTxt("发货点");
        findViewById(R.id.et_search).setVisibility(View.GONE);
        findViewById(R.id.tv_search).setOnClickListener(this);
        srl = findViewById(R.id.srl);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyMiddleOutAdapter(mContext, null, data);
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
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "10");
        HttpUtil.loadOk(this, Constant.Url_GetMiddleOutTotal, new JSONObject(map).toString(), this, "GetMiddleOutTotal", true);
    }

    @Override
    public void onClick(View view) {
        SkipUtils.toMiddleOutSearchActivity(this, "");
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        srl.finishRefresh(true);
        srl.finishLoadMore(true);
        MiddleCollectListRoot root = JSON.parseObject(json, MiddleCollectListRoot.class);
        srl.setEnableLoadMore(root.getData().isHasNextPage());
        if (pageNumber == 1) {
            data.clear();
        }
        data.addAll(root.getData().getList());
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
