package com.example.shopat.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyRlOrderExamineAdapter;
import com.example.shopat.adapter.MyRlOrderExamineMonthAdapter;
import com.example.shopat.base.BaseFragment;
import com.example.shopat.root.MiddleOutTotalRoot;
import com.example.shopat.root.OrderListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 待审核
 */

public class OrderExamineFragment extends BaseFragment implements MyRlOrderExamineAdapter.ItemClick {
    private RecyclerView rl;
    private TextView tv_empty;
    private SmartRefreshLayout srl;
    private List<OrderListRoot.DataBean.DataListBean> data;
    private TextView tv_money_total;
    private TextView tv_order_total;
    /**
     * Inflated layout kept between onCreateView calls, so init and initData run only the first
     * time.
     */
    private View view;
    /**
     * Page sent by getData. Refresh resets it to 1 and load-more increments it before fetching.
     */
    private int pageNum = 1;
    private MyRlOrderExamineMonthAdapter adapter;

    public static OrderExamineFragment newInstance() {
        Bundle args = new Bundle();
        OrderExamineFragment fragment = new OrderExamineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view is returned without rebuilding the adapter or listeners.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_examine, container, false);
            init(view);
            initData();
        }
        // This runs on every onCreateView, including a reused view, so the list restarts at page 1
        // and the totals are fetched again.
        pageNum = 1;
        getData("1");
        getOrderMsg();
        return view;
    }

    private void init(View view) {
        tv_empty = view.findViewById(R.id.tv_empty);
        tv_money_total = view.findViewById(R.id.tv_money_total);
        tv_order_total = view.findViewById(R.id.tv_order_total);
        srl = view.findViewById(R.id.srl);
        setSmartRefreshLayout(srl, "1");
        rl = view.findViewById(R.id.rl);
        rl.setFocusable(false);
        rl.setNestedScrollingEnabled(false);
        srl.setEnableOverScrollDrag(true);
        tv_empty.setText("暂无数据");
        data = new ArrayList<>();
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(RecyclerView.VERTICAL);
        rl.setLayoutManager(lm);
    }

    private void initData() {
        // The adapter must be built after init, because it binds to rl and wraps the data list
        // created there. This fragment is passed as its click callback.
        adapter = new MyRlOrderExamineMonthAdapter(getActivity(), this, data);
        adapter.bindToRecyclerView(rl);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData("1");
                // Refresh also refetches the totals. Load-more below fetches only the next list
                // page, because getOrderMsg sends no page number.
                getOrderMsg();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getData("1");
            }
        });
    }

    private void getData(String status) {
        HashMap<String, String> params = new HashMap<>();
        String userId = SharedPreferencesUtils.getUserId(mContext);
        params.put("userId", userId);
        params.put("type", status);
        params.put("pageSize", "10");
        // pageNum is read here, so the value a listener just set is the page requested, ten rows
        // at a time.
        params.put("pageNumber", String.valueOf(pageNum));
        JSONObject jsonObject = new JSONObject(params);
        String s = jsonObject.toString();
        // With status "1" the flag becomes "OrderList1", the only list case flush handles. Flags
        // flush does not match leave everything unchanged, because the switch has no default.
        HttpUtil.loadOk(getActivity(), Constant.Url_OrderList, s, this, "OrderList" + status, false);

    }

    private void getOrderMsg() {
        HashMap<String, String> params = new HashMap<>();
        String userId = SharedPreferencesUtils.getUserId(mContext);
        params.put("userId", userId);
        params.put("type", "1");
        JSONObject jsonObject = new JSONObject(params);
        String s = jsonObject.toString();
        // The totals reply is tagged "OrderMsg" and handled apart from the list, so it can arrive
        // before or after the list page.
        HttpUtil.loadOk(getActivity(), Constant.Url_OrderMsg, s, this, "OrderMsg", false);
    }

    @Override
    public void onClick(View view) {
    }


    @Override
    public void flush(String result, String flag) {
        super.flush(result, flag);
        OrderListRoot listRoot;
        switch (flag) {
            case "OrderList1":
                // Page 1 clears the old rows before the reply is added. Later pages append, so
                // page 2 extends page 1.
                if (pageNum == 1) {
                    data.clear();
                }
                listRoot = JSON.parseObject(result, OrderListRoot.class);
                // Load-more stays enabled only while the server reports another page.
                srl.setEnableLoadMore(listRoot.getData().isHasNextPage());
                data.addAll(listRoot.getData().getDataList());
                adapter.notifyDataSetChanged();
                // The empty text, set to a fixed message in init, shows only when no rows remain
                // after the merge.
                tv_empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                break;
            case "OrderMsg":
                MiddleOutTotalRoot totalRoot = JSON.parseObject(result, MiddleOutTotalRoot.class);
                // Both labels are prefixed strings filled from the MiddleOutTotalRoot data: the
                // total amount and the order count.
                tv_money_total.setText("总金额:" + totalRoot.getData().getAllPrice());
                tv_order_total.setText("总订单数:" + totalRoot.getData().getNumber());
                break;
        }
    }


    @Override
    public void onItemClickListener(int position, OrderListRoot.DataBean.DataListBean.ListBean bean, String flag) {
        // The adapter picks the flag. "goodMsg" opens the order detail and "btn3" opens the share
        // screen, both with the row's id and table name. Any other flag is ignored.
        switch (flag) {
            case "goodMsg":
                SkipUtils.toOrderDetailActivity(getActivity(), bean.getId(), bean.getTableName());
                break;
            case "btn3":
                SkipUtils.toOrderShareActivity(getActivity(), bean.getId(), bean.getTableName());
                break;

        }
    }
}
