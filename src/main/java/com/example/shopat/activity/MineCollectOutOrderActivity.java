/*
 * Shows a paged order list filtered by the intent extras and lets the user agree to or refuse
 * single orders. getData posts the filters with a 1-based pageNumber and a page size of 20. flush
 * replaces the list for page 1 and appends for later pages, and the adapter shares the same list
 * instance. An agree or refuse tap stores the row's id and opens a popup. The popup's choice comes
 * back as an EventBus string, which calls operate. Success posts Event_collect_operate, which this
 * activity also receives, and it then reloads page 1.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.MyCollectOutOrderAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.popup.PopupCollectAgree;
import com.example.shopat.popup.PopupCollectRefuse;
import com.example.shopat.root.MineCollectOutOrderRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 描述：订单记录
 */
public class MineCollectOutOrderActivity extends BaseActivity {

    private RecyclerView rl;
    private MyCollectOutOrderAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place and followed
     * by notifyDataSetChanged.
     */
    private ArrayList<MineCollectOutOrderRoot.DataBean.ListBean> data;
    private SmartRefreshLayout srl;
    /**
     * Page requested by the next getData call; refresh resets it to 1 and load-more adds 1.
     */
    private int pageNumber = 1;
    private boolean isClear = true;
    private TextView tvEmpty;
    private String ss;
    private String to_user;
    private String memberUserId;
    /**
     * Each of these two lists holds at most one order id: the row whose button was tapped last.
     */
    private List<String> agree;
    private List<String> refuse;
    private String orderSn;
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collect_out_order);
        // Registered before any request goes out, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // init must run before the adapter is built, because it sets rl and ss.
        init();
        data = new ArrayList<>();
        agree = new ArrayList<>();
        refuse = new ArrayList<>();
        // The adapter gets ss once, at construction.
        adapter = new MyCollectOutOrderAdapter(mContext, data, ss);
        adapter.bindToRecyclerView(rl);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_good_msg:
                        // The position indexes straight into the shared data list.
                        SkipUtils.toMiddleDetailActivity(MineCollectOutOrderActivity.this, data.get(position).getId(), data.get(position).getTableName());
                        break;
                    case R.id.tv_agree:
                        // Cleared first so that only this row's id is sent when the popup
                        // confirms.
                        agree.clear();
                        agree.add(data.get(position).getId());
                        // The popup's result does not return here; it comes back through event.
                        new PopupCollectAgree(MineCollectOutOrderActivity.this, R.layout.activity_mine_collect_out_order, "0").onStart();
                        break;
                    case R.id.tv_refuse:
                        refuse.clear();
                        refuse.add(data.get(position).getId());
                        new PopupCollectRefuse(MineCollectOutOrderActivity.this, R.layout.activity_mine_collect_out_order, "0").onStart();
                        break;
                }
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page, for example from 1 to 2, and flush appends
                // those rows.
                isClear = false;
                pageNumber++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh asks for page 1, which makes flush clear the list before adding rows.
                pageNumber = 1;
                getData();
            }
        });
        getData();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("订单记录");
        memberUserId = getIntent().getStringExtra("memberUserId");
        to_user = getIntent().getStringExtra("to_user");
        ss = getIntent().getStringExtra("ss");
        orderSn = getIntent().getStringExtra("orderSn");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        srl = findViewById(R.id.srl);
        setSmartRefreshLayout(srl, "GongGao");
        rl = findViewById(R.id.rl);
        tvEmpty = findViewById(R.id.tv_empty);
        srl.setEnableOverScrollDrag(true);
        // Load-more stays off until a response reports hasNextPage.
        srl.setEnableLoadMore(false);
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(OrientationHelper.VERTICAL);
        rl.setLayoutManager(lm);
    }


    private void getData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "20");
        map.put("ss", ss);
        map.put("orderSn", orderSn);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("memberUserId", memberUserId);
        map.put("to_user", to_user);
        JSONObject jsonObject = new JSONObject(map);
        String params = jsonObject.toString();
        HttpUtil.loadOk(this, "https://shop-api.example/api/order/getSOrderListByUser", params, this, "GetCollectOutOrder", true);
    }

    private void operate(int type, List<String> lists) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        // The type is sent as a string: 0 for agree and 1 for refuse, as event passes it.
        map.put("type", String.valueOf(type));
        map.put("orderList", lists);
        JSONObject jsonObject = new JSONObject(map);
        String params = jsonObject.toString();
        HttpUtil.loadOk(this, "https://shop-api.example/api/order/confirmShou", params, this, "GetMiddleCollectOperate", true);
    }

    @Override
    public void flush(String content, String tag) {
        super.flush(content, tag);
        switch (tag) {
            case "GetCollectOutOrder":
                // Both spinners are stopped, because this response can answer either a refresh or
                // a load-more.
                srl.finishRefresh(true);
                srl.finishLoadMore(true);
                MineCollectOutOrderRoot root = JSON.parseObject(content, MineCollectOutOrderRoot.class);
                // Load-more is enabled again only while the server reports a next page.
                srl.setEnableLoadMore(root.getData().isHasNextPage());
                // Only page 1 clears the list; for example, a refresh after three loaded pages
                // leaves just the first 20 rows.
                if (pageNumber == 1) {
                    data.clear();
                }
                data.addAll(root.getData().getList());
                // The empty text shows only when no rows are held across all the pages loaded.
                tvEmpty.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
                isClear = true;
                break;
            case "GetMiddleCollectOperate":
                // This event also reaches this activity's own event method, which reloads page 1.
                EventBus.getDefault().post(Constant.Event_collect_operate);
                ToastUtils.showToast(mContext, "操作成功");
                break;
        }
    }

    @Override
    public void goBack(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles string events posted on the default bus, including ones from the popups and from
     * other subscribed screens.
     */
    @Subscribe
    public void event(String msg) {
        switch (msg) {
            case Constant.Event_collect_agree:
                // ss comes from the intent, and the order is sent only when ss is "0".
                if (ss.equals("0")) {
                    operate(0, agree);
                }
                break;
            case Constant.Event_collect_refuse:
                if (ss.equals("0")) {
                    operate(1, refuse);
                }
                break;
            case Constant.Event_collect_operate:
                Log.e("Event_collect_operate", "MineCollectOutOrderActivity--------------------------");
                // Reloads from the first page so the changed order's new state replaces the old
                // rows.
                pageNumber = 1;
                getData();
                break;
        }
    }

}
