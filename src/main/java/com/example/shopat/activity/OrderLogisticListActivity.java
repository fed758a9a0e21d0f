/*
 * Lists the logistics entries of one order, whose id arrives as the "orderId" Intent extra.
 * onCreate finds the views, binds an adapter to an empty list and requests the entries. The reply
 * comes back through flush under the flag "WuLiuList", which fills the list and toggles the
 * empty-state text. Tapping a row opens the logistics screen for that row's message id.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.MyOrderLogisticdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.OrderLogisticListRoot;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SkipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class OrderLogisticListActivity extends BaseActivity {

    private RecyclerView rl;
    private SmartRefreshLayout srl;
    private int pageNumber = 1;
    private TextView tvEmpty;
    private MyOrderLogisticdapter adapter;
    private ArrayList<OrderLogisticListRoot.DataBean> data;
    private String orderId;
    /**
     * When true, the next WuLiuList reply replaces the list contents instead of appending; flush
     * sets it to true again after each reply.
     */
    private boolean isClear = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_system_notice layout, which must provide srl, rl and tv_empty.
        setContentView(R.layout.activity_system_notice);
        init();
        data = new ArrayList<>();
        adapter = new MyOrderLogisticdapter(mContext, data);
        adapter.bindToRecyclerView(rl);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, the same list the adapter displays.
                SkipUtils.toLogisticsActivity(OrderLogisticListActivity.this, data.get(position).getMessageId());
            }
        });
        getData();
    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        // orderId is sent as the only field; it is null if the Intent had no "orderId" extra.
        map.put("orderId", orderId);
        String data = new JSONObject(map).toString();
        HttpUtil.loadOk(this, "https://shop.example/api/order/shopCodeList", data, this, "WuLiuList", true);
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("物流列表");
        // Read in init, which runs before getData sends it.
        orderId = getIntent().getStringExtra("orderId");
        srl = findViewById(R.id.srl);
        setSmartRefreshLayout(srl, "GongGao");
        rl = findViewById(R.id.rl);
        tvEmpty = findViewById(R.id.tv_empty);
        srl.setEnableOverScrollDrag(true);
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rl.setLayoutManager(lm);
    }

    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        switch (flag) {
            case "WuLiuList":
                // Both indicators are finished on every reply, even though refresh and load-more
                // were disabled in init.
                srl.finishRefresh(true);
                srl.finishLoadMore(true);
                OrderLogisticListRoot root = JSON.parseObject(json, OrderLogisticListRoot.class);
                if (isClear) {
                    data.clear();
                }
                data.addAll(root.getData());
                // tv_empty shows only when the reply leaves the list empty, for example when zero
                // entries arrive.
                tvEmpty.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
                isClear = true;
                break;

            default:
                break;
        }
    }

    @Override
    public void goBack(View view) {
        // The back button only finishes the activity.
        finish();
    }
}
