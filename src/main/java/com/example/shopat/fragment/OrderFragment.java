/*
 * Shows a paged list of the user's orders and, when the "ss" argument is "1", a summary of total
 * amount and order count. onCreateView builds the views once, then lazyLoad sends the first list
 * and summary requests only when the fragment is both prepared and visible. All HTTP replies come
 * back through flush, which picks its branch by the flag string each request passed to
 * HttpUtil.loadOk. Item clicks store the order id and tableName in fields. A popup then shows, and
 * the matching request is sent later from event() when its EventBus event arrives, so those fields
 * must be set before that event is posted.
 */
package com.example.shopat.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyRlOrderAllAdapter;
import com.example.shopat.adapter.MyRlOrderAllMonthAdapter;
import com.example.shopat.base.BaseLazyFragment;
import com.example.shopat.popup.PopupConfirmOrder;
import com.example.shopat.popup.PopupDeleteOrder;
import com.example.shopat.root.MiddleCollectListRoot;
import com.example.shopat.root.MiddleOutTotalRoot;
import com.example.shopat.root.OrderListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 全部订单
 */

public class OrderFragment extends BaseLazyFragment implements MyRlOrderAllAdapter.ItemClick {

/**
 * Set once lazyLoad has sent its requests, so later lazyLoad calls return at once; refreshes after
 * that go through the refresh listener or refreshAllOrder.
 */
private boolean mHasLoadedOnce;//防止重复加载
/**
 * Becomes true only after the views exist, so lazyLoad never sends requests whose replies flush
 * would write into null views.
 */
private boolean isPrepared;//是否准备完毕

    /**
     * Kept across onCreateView calls, so the inflate and init steps run only for the first view
     * and later calls return the same tree.
     */
    private View view;

    private SmartRefreshLayout srlList;
    private RecyclerView rlList;
    private TextView tvListNull;
    private LinearLayout llOrderMsg;
    private TextView tvMoneyTotal;
    private TextView tvOrderTotal;

    /**
     * 1-based page sent with each list request; flush replaces the list when it is 1 and appends
     * otherwise.
     */
    private int pageNumber = 1;
    private int curPosition;

    /**
     * Read from the arguments, sent as the list request's "type", and it decides whether the
     * summary row is shown.
     */
    private String ss;

    /**
     * The same list instance the adapter was built with, so flush changes it in place and then
     * notifies the adapter.
     */
    private ArrayList<OrderListRoot.DataBean.DataListBean> data;
    private MiddleCollectListRoot listRoot;
    private MyRlOrderAllMonthAdapter adapter;

    /**
     * Set on item clicks and read later in event() or orderRemove, once the popup's event arrives.
     */
    private String deleteId;
    private String cancelId;
    private String confirmId;
    /**
     * Taken from the last clicked order and shared by the confirm, cancel and delete requests.
     */
    private String tableName;

    public static OrderFragment newInstance(String ss) {
        Bundle bundle = new Bundle();
        bundle.putString("ss", ss);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null){
            view = inflater.inflate(R.layout.fragment_order, container, false);
            init(view);
            //0所有订单，1是本月收益情况
            ss = getArguments().getString("ss");
            llOrderMsg.setVisibility(ss.equals("1")? View.VISIBLE : View.GONE);

        }
        if (!EventBus.getDefault().isRegistered(this)) {  //视图重建时实例仍在注册中
            EventBus.getDefault().register(this);
        }
        // lazyLoad returns early unless the fragment is visible, so this call only loads when the
        // view appears while already on screen.
        isPrepared = true;
        lazyLoad();

        return view;
    }

    private void init(View view) {
        srlList = view.findViewById(R.id.srl_collect_list);
        rlList = view.findViewById(R.id.rl_collect_list);
        tvListNull = view.findViewById(R.id.tv_collect_list_null);
        tvMoneyTotal = view.findViewById(R.id.tv_money_total);
        tvOrderTotal = view.findViewById(R.id.tv_order_total);
        llOrderMsg = view.findViewById(R.id.ll_order_msg);

        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The summary is reloaded and the page reset before the fetch, so the reply for
                // page 1 replaces the list rather than appending to it.
                getOrderMsg();
                pageNumber = 1;
                getData();
            }
        });

        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after page 1, this asks for page 2, and flush appends its orders
                // because pageNumber is no longer 1.
                pageNumber++;
                getData();
            }
        });

        // Created before the adapter so the adapter holds this exact list.
        data = new ArrayList<>();
        rlList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyRlOrderAllMonthAdapter(mContext, this, data);
        adapter.bindToRecyclerView(rlList);

    }

    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("type", ss);
        // Each page holds two orders, so the list grows two rows per load-more.
        map.put("pageSize", "2");
        map.put("pageNumber", String.valueOf(pageNumber));

        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), "https://app.example/api/order/getOrderList", json, this, "OrderList", true);
    }

    private void getOrderMsg() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        // Always asks for type "1" totals, whatever value ss has.
        map.put("type", "1");

        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), "https://app.example/api/order/getOrderListNum", json, this, "OrderMsg", true);
    }

    /**
     * status is not sent in the body; it only builds the reply flag, e.g. "0" gives
     * "OrderOperate0", which flush handles.
     */
    private void orderOperate(String orderId, String status, String tableName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("id", orderId);
        map.put("tableName", tableName);

        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), "https://app.example/api/order/ReceivGood", json, this, "OrderOperate" + status, true);
    }

    /**
     * The order id comes from the deleteId field set by the last delete click, not from a
     * parameter.
     */
    private void orderRemove(String tableName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("id", deleteId);
        map.put("tableName", tableName);

        String json = new JSONObject(map).toString();
        HttpUtil.loadOk(getActivity(), "https://app.example/api/order/removeOrder", json, this, "OrderRemove", true);
    }

    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        switch (flag) {
            case "OrderList":
                // Both indicators are stopped because the same reply serves refresh and load-more.
                srlList.finishLoadMore(true);
                srlList.finishRefresh(true);
                OrderListRoot listRoot = JSON.parseObject(json, OrderListRoot.class);
                // Load-more is turned off when the server reports no next page, so pageNumber
                // stops growing past the last page.
                srlList.setEnableLoadMore(listRoot.getData().isHasNextPage()); // 有下一页时才允许加载更多
                if (pageNumber == 1) {
                    data.clear();
                }
                data.addAll(listRoot.getData().getDataList());
                adapter.notifyDataSetChanged();
                // The empty text shows only when the combined list is empty, e.g. page 1 returned
                // no orders.
                tvListNull.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                break;

            case "OrderMsg":
                MiddleOutTotalRoot totalRoot = JSON.parseObject(json, MiddleOutTotalRoot.class);
                tvMoneyTotal.setText("总金额:" + totalRoot.getData().getAllPrice());
                tvOrderTotal.setText("总订单数:" + totalRoot.getData().getNumber());
                break;

            case "OrderRemove":
                // This fragment also receives the event it posts, so event() calls refreshAllOrder
                // and reloads page 1 and the totals after the delete.
                EventBus.getDefault().post(Constant.Event_order_refresh);
                ToastUtils.showToast(mContext, "删除成功");
                break;

            case "OrderOperate0":
                EventBus.getDefault().post(Constant.Event_order_refresh);
                ToastUtils.showToast(mContext, "确认成功");
                break;
        }

    }

    @Override
    protected void lazyLoad() {
        // All three conditions must pass: views ready, fragment on screen, and no earlier load.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        getData();
        getOrderMsg();
        //数据加载完毕,恢复标记，防止重复加载
        mHasLoadedOnce = true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Resets to page 1 so the reply in flush clears the old rows before adding the new ones.
     */
    public void refreshAllOrder() {
        pageNumber = 1;
        getData();
        getOrderMsg();
    }


    @Subscribe
    public void event(String flag) {
        switch (flag) {
            case Constant.Event_order_refresh:
                refreshAllOrder();
                break;

            case Constant.Event_order_pay:
                Log.e("event", "支付成功--------------");
                refreshAllOrder();
                break;

            case Constant.Event_order_confirm:
                Log.e("event", "Event_good_comment---全部订单----订单确认成功");
                // When more than one instance is registered, the isVisible check keeps the confirm
                // request to the instance on screen.
                if (isVisible) orderOperate(confirmId, "0", tableName);
                break;

            case Constant.Event_order_dialog_cancel:
                // Sends the cancelId field with status "6"; this branch has no isVisible check,
                // unlike confirm and delete.
                orderOperate(cancelId, "6", tableName);
                break;

            case Constant.Event_order_dialog_delete:
                if (isVisible) orderRemove(tableName);
                break;

            case Constant.Event_good_refund:
                Log.e("event", "Event_good_comment---全部订单----申请成功");
                refreshAllOrder();
                break;
        }
    }

    /**
     * The adapter passes the clicked order and a flag naming the pressed area; statuses 7, 8 and 3
     * to 5 decide what btn1 and btn2 do.
     */
    @Override
    public void onItemClickListener(int position, OrderListRoot.DataBean.DataListBean.ListBean bean, String flag) {
        //物流
        boolean isLogistics = bean.getStatus() == 7 ? true : false;
        //已完成
        boolean isDone = bean.getStatus() == 8 ? true : false;
        //被拒绝
        boolean isRejected = bean.getStatus() == 3 || bean.getStatus() == 4 || bean.getStatus() == 5 ? true : false;
        //订单表名称
        this.tableName = bean.getTableName();

        switch (flag) {
            case "goodMsg":
                SkipUtils.toOrderDetailActivity(getActivity(), bean.getId(), tableName);
                break;

            // Status 7 opens logistics. Status 8, 3, 4 or 5 records deleteId and shows the delete
            // popup; the request itself is sent later from event() on Event_order_dialog_delete.
            case "btn1":
                if (isLogistics) {
                    SkipUtils.toLogisticsListActivity(getActivity(), bean.getId());
                } else if (isDone || isRejected){
                    this.deleteId = bean.getId();
                    //删除订单
                    PopupDeleteOrder delete = new PopupDeleteOrder(getActivity(), R.layout.fragment_order);
                    delete.onStart();
                }
                break;

            // Acts only for status 7: it stores confirmId and shows the confirm popup, and
            // Event_order_confirm later sends orderOperate with status "0".
            case "btn2":
                if (isLogistics) {
                    this.confirmId = bean.getId();
                    PopupConfirmOrder confirm = new PopupConfirmOrder(getActivity(), R.layout.fragment_order);
                    confirm.onStart();

                }
                break;

            case "btn3":
                SkipUtils.toOrderShareActivity(getActivity(), bean.getId(), tableName);
                break;


        }


    }

}
