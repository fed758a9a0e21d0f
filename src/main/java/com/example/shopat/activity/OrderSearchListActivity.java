/*
 * Runs an order search over the current user's orders and shows the results in a single-page
 * ViewPager that holds one pull-to-refresh RecyclerView. Typing text and pressing the keyboard
 * search action, tapping tv_search or pulling to refresh sends the trimmed text with the user id
 * as JSON through HttpUtil.loadOk, and every reply comes back into flush under a string tag. Row
 * buttons either navigate or open a popup, and the confirm or delete request goes out later when
 * the matching EventBus string arrives in event(). tableName, confirmId and deleteId carry the
 * clicked row's values from the click to those later requests.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.MyRlOrderSearchAdapter;
import com.example.shopat.adapter.MyTitleAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.popup.PopupConfirmOrder;
import com.example.shopat.popup.PopupDeleteOrder;
import com.example.shopat.root.OrderSearchListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * @Package com.example.shopat.activity
 * @Description:订单搜索页面
 */
public class OrderSearchListActivity extends BaseActivity {
    private ViewPager vp;
    private View v1;
    private SmartRefreshLayout srl1;
    private RecyclerView rl1;
    private TextView tv_empty1;
    /**
     * Backing list shared with adapter1, so it is changed in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<OrderSearchListRoot.DataBean> data1;
    /**
     * Set false before a load-more request and true once a search reply has been applied.
     */
    private boolean isClear1;
    private MyRlOrderSearchAdapter adapter1;
    private TextView tvSearch;
    /**
     * Id of the row whose delete popup was opened last; orderRemove reads it when the delete event
     * arrives.
     */
    private String deleteId;
    /**
     * Table name of the row clicked last, sent with both confirm and delete requests.
     */
    private String tableName;
    private ArrayList<View> list;
    private MyTitleAdapter adapter;
    private ArrayList<String> titles;
    /**
     * Never assigned in this class, so it keeps 0 and selects the only page.
     */
    private int pos;
    /**
     * Id of the row whose confirm popup was opened last; used when the confirm event arrives.
     */
    private String confirmId;
    private EditText etSearch;
    private LinearLayout llSearch;
    /**
     * Page counter: reset to 1 before every fresh search and incremented on load more; flush
     * clears the list only when it is 1.
     */
    private int pageNumber1 = 1;
    /**
     * Holds the page's refresh layout so initData can reach it by index, here only index 0.
     */
    private ArrayList<SmartRefreshLayout> srls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_list);
        // Registered before any request is made, and unregistered in onDestroy so the bus keeps no
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);
        srls = new ArrayList<>();
        // init must run first because initData uses vp, rl1, srl1 and srls, which init finds or
        // fills.
        init();
        initData();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("我的订单");
        //找到控件vp
        vp = findViewById(R.id.vp);
        //实例化列表页布局
        v1 = View.inflate(mContext, R.layout.item_vp_fire_msg, null);
        //找到控件
        srl1 = v1.findViewById(R.id.srl);
        rl1 = v1.findViewById(R.id.rl);
        tv_empty1 = v1.findViewById(R.id.tv_empty);

        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        llSearch = findViewById(R.id.ll_search);
        // The layout is shared with the refund list, so the search bar is shown here.
        llSearch.setVisibility(View.VISIBLE);
        tvSearch.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                   @Override
                   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                       // Returns true only when a search was started; on empty text it shows a
                       // toast and returns false so the editor's default handling still runs.
                       if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                           if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                               pageNumber1 = 1;
                               getData(pageNumber1);
                               return true;
                           } else {
                               ToastUtils.showToast(mContext, "请输入搜索内容");
                           }
                       }
                       return false;
                   }
               }

        );

        // Must be added before initData reads srls.get(0).
        srls.add(srl1);
        //空布局添加文字内容
        tv_empty1.setText("暂无数据");
        // 布局管理器
        LinearLayoutManager lm1 = new LinearLayoutManager(mContext);
        lm1.setOrientation(LinearLayoutManager.VERTICAL);
        rl1.setLayoutManager(lm1);
    }

    private void initData() {
        //准备布局中需要用到的集合
        data1 = new ArrayList<>();
        //准备适配器
        adapter1 = new MyRlOrderSearchAdapter(this, data1);
        // Attaches the adapter to rl1, so rl1 needs its layout manager from init already.
        adapter1.bindToRecyclerView(rl1);
        // Row button taps go to onItemChildClick below.
        adapter1.setOnItemChildClickListener(this);

        ///准备vp适配器用到的资源
        list = new ArrayList<>();
        list.add(v1);
        //只有一个空标题
        titles = new ArrayList<>();
        // One blank title gives the pager exactly one page, matching the single view in list.
        titles.add("");
        //vp适配
        adapter = new MyTitleAdapter(list, titles);
        vp.setAdapter(adapter);
        vp.setCurrentItem(pos);
        setSmartRefreshLayout(srls.get(0), "1");
        // Routes pull-to-refresh and load-more to onRefresh and onLoadMore of this activity.
        srl1.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Same rule as the keyboard action: whitespace-only text counts as empty and only
                // shows a toast.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    pageNumber1 = 1;
                    getData(pageNumber1);
                } else {
                    ToastUtils.showToast(mContext, "请输入搜索内容");
                }
            default:
                break;
        }
    }

    /**
     * Reads the user id from preferences and the trimmed search text at call time; the reply
     * arrives in flush with the tag "OrderSearchList".
     */
    private void getData(int pageNumber) {
        //加载内容
        //请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("search", etSearch.getText().toString().trim());
        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(this, "https://shop.example/api/order/searchOrderList", json, this, "OrderSearchList", false);
    }

    //ztype 订单操作类型，0 为确认收货
    private void orderOperate(String id, String ztype) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("id", id);
        map.put("type", ztype);
        map.put("tableName", tableName);
        String json = new JSONObject(map).toString();
        // The tag is built from ztype, so type "0" arrives in flush as "OrderOperate0", the only
        // operate tag flush handles.
        HttpUtil.loadOk(this, "https://shop.example/api/order/ReceivGood", json, this, "OrderOperate" + ztype, true);
    }

    //删除订单
    private void orderRemove() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("id", deleteId);
        map.put("tableName", tableName);
        String json = new JSONObject(map).toString();
        // Sends the deleteId and tableName recorded by the last row click.
        HttpUtil.loadOk(this, "https://shop.example/api/order/removeOrder", json, this, "OrderRemove", true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Recorded before the switch for every button, so confirm and delete later use the table
        // of the last row tapped.
        tableName = data1.get(position).getTableName();
        switch (view.getId()) {
            //商品信息
            case R.id.ll_good_msg:
                SkipUtils.toOrderDetailActivity(this, data1.get(position).getId(), tableName);
                break;
            //按钮一
            case R.id.tv_btn1:
                //待收货
                boolean isReceive = data1.get(position).getStatus() == 7;
                //待评价，售后/再来一单
                boolean isComplete = data1.get(position).getStatus() == 8;
                //已取消、已关闭
                boolean isRejected = data1.get(position).getStatus() == 3 || data1.get(position).getStatus() == 4 || data1.get(position).getStatus() == 5;

                // Status 7 opens logistics; status 8, 3, 4 or 5 opens the delete popup; any other
                // status, for example 6, does nothing.
                if (isReceive) {//待收货
                    SkipUtils.toLogisticsListActivity(this, data1.get(position).getId());
                } else if (isComplete || isRejected) {
                    //删除订单
                    deleteId = data1.get(position).getId();
                    PopupDeleteOrder delete = new PopupDeleteOrder(this, R.layout.activity_order_refund_list);
                    delete.onStart();
                }
                break;
            //按钮二
            case R.id.tv_btn2:
                //确认订单
                confirmId = data1.get(position).getId();
                PopupConfirmOrder confirm = new PopupConfirmOrder(this, R.layout.activity_order_all);
                confirm.onStart();
                break;
            case R.id.tv_btn3:
                SkipUtils.toOrderShareActivity(this, data1.get(position).getId(), tableName);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With empty text both refresh and load-more animations are finished at once, so the
        // header does not stay spinning.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            srl1.finishLoadMore(true);
            srl1.finishRefresh(true);
            ToastUtils.showToast(mContext, "请输入搜索内容");
        } else {
            pageNumber1 = 1;
            getData(pageNumber1);
        }
    }

    //加载更多方法
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isClear1 = false;
        // Advances the counter before requesting, so flush does not clear and the reply is
        // appended to the list.
        pageNumber1++;
        getData(pageNumber1);
    }

    @Override
    public void flush(String json, String type) {
        super.flush(json, type);
        //解析返回数据
        OrderSearchListRoot oRoot = JSON.parseObject(json, OrderSearchListRoot.class);
        switch (type) {
            case "OrderSearchList":
                // Load more is turned off after each search reply, so only pull-to-refresh starts
                // a new request afterwards.
                srl1.setEnableLoadMore(false);
                // Page 1 replaces the list; for example 5 rows shown and a page-1 reply of 3
                // leaves 3, while a later page adds its rows to the existing ones.
                if (pageNumber1 == 1) {
                    data1.clear();
                }
                data1.addAll(oRoot.getData());
                // 刷新
                adapter1.notifyDataSetChanged();
                isClear1 = true;
                // The empty text shows only when the list ends up empty after the merge.
                tv_empty1.setVisibility(data1.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case "OrderOperate0":
                // Tells other subscribers to reload orders, then repeats the current search from
                // page 1 so the row shows its new status.
                EventBus.getDefault().post(Constant.Event_order_refresh);
                pageNumber1 = 1;
                getData(pageNumber1);
                ToastUtils.showToast(mContext, "确认成功");
                break;
            case "OrderRemove":
                EventBus.getDefault().post(Constant.Event_order_refresh);
                pageNumber1 = 1;
                getData(pageNumber1);
                ToastUtils.showToast(mContext, "删除成功");
                break;
            default:
                break;
        }
    }

    /**
     * Receives the bus's plain string events; any string not listed is ignored.
     */
    @Subscribe
    public void event(String msg) {
        switch (msg) {
            case Constant.Event_good_refund:
            // Refund or change events rerun the current search from page 1.
            case Constant.Event_order_change:
                Log.e("event", "Event_good_comment---全部订单----申请成功");
                pageNumber1 = 1;
                getData(pageNumber1);
                break;
            case Constant.Event_order_confirm:
                Log.e("event", "Event_good_comment---全部订单----订单确认成功");
                // Sends confirm type "0" for the id stored at the last tv_btn2 tap.
                orderOperate(confirmId, "0");
                break;
            case Constant.Event_order_dialog_delete:
                // Deletes the row stored by the last delete popup using its deleteId and
                // tableName.
                orderRemove();
                break;
            default:
                break;
        }
    }

    //解除注册
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
