/*
 * Shows one parcel's tracking trail. onCreate builds a list on the system-notice layout with
 * refresh and load-more both off. It then posts the stored user id and the order id from the "id"
 * extra. flush appends the parsed entries to the list the adapter reads and toggles the
 * empty-state view.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.LogisticsRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：物流详情：一个包裹的物流轨迹
 */
public class LogisticsActivity extends BaseActivity {

    /**
     * The adapter is built over this same list and flush changes it in place, so the list object
     * must stay the one handed to the adapter.
     */
    private List<LogisticsRoot.DataBean> data = new ArrayList<>();
    private BaseQuickAdapter<LogisticsRoot.DataBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt("物流详情");
        SmartRefreshLayout srl = findViewById(R.id.srl);
        // Pull-to-refresh and load-more are both off because the whole trail arrives in one
        // request.
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<LogisticsRoot.DataBean, BaseViewHolder>(R.layout.item_order_logistic, data) {
            @Override
            protected void convert(BaseViewHolder helper, LogisticsRoot.DataBean item) {
                // Each row shows the tracking text in tv_name and its time in tv_num.
                helper.setText(R.id.tv_name, item.getContext()).setText(R.id.tv_num, item.getTime());
            }
        };
        adapter.bindToRecyclerView(rl);
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("id", getIntent().getStringExtra("id"));
        HttpUtil.loadOk(this, Constant.Url_WuLiu, new JSONObject(map).toString(), this, "WuLiu", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // addAll appends rather than replaces, so each delivered response adds its entries after
        // any already shown.
        data.addAll(JSON.parseObject(json, LogisticsRoot.class).getData());
        // tv_empty is visible only when the list is still empty after the append.
        findViewById(R.id.tv_empty).setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
