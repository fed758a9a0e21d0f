package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyMiddleOutOrderAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.MiddleCollectListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：发货点搜索
 */
public class MiddleSearchOutActivity extends BaseActivity implements MyMiddleOutOrderAdapter.ItemClick {

    private EditText etSearch;
    private SmartRefreshLayout srl;
    private TextView tvEmpty;
    private int pageNumber = 1;
    private ArrayList<MiddleCollectListRoot.DataBean.ListBean.OrderListBean> data = new ArrayList<>();
    private MyMiddleOutOrderAdapter adapter;
    private String ss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle_search_out);
        setBtnBackEnable();
        setTitleTxt("发货点搜索");
        etSearch = findViewById(R.id.et_search);
        ss = getIntent().getStringExtra("ss");
        findViewById(R.id.tv_search).setOnClickListener(this);
        srl = findViewById(R.id.srl);
        srl.setEnableRefresh(false);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyMiddleOutOrderAdapter(mContext, this, data);
        adapter.bindToRecyclerView(rl);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                getData();
            }
        });
    }

    private void getData() {
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入订单号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "10");
        map.put("ss", ss);
        map.put("orderSn", etSearch.getText().toString());
        HttpUtil.loadOk(this, Constant.Url_GetCollectOutOrder, new JSONObject(map).toString(), this, "GetCollectOutOrder", true);
    }

    @Override
    public void onClick(View view) {
        pageNumber = 1;
        getData();
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        srl.finishLoadMore(true);
        com.alibaba.fastjson.JSONObject d = JSON.parseObject(json).getJSONObject("data");
        srl.setEnableLoadMore(d.getBooleanValue("hasNextPage"));
        if (pageNumber == 1) {
            data.clear();
        }
        data.addAll(JSON.parseArray(d.getString("list"), MiddleCollectListRoot.DataBean.ListBean.OrderListBean.class));
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickListener(int position, MiddleCollectListRoot.DataBean.ListBean.OrderListBean bean, String status) {
        SkipUtils.toMiddleDetailActivity(this, bean.getId(), bean.getTableName());
    }
}
