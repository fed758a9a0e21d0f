/*
 * Searches the user's collect groups by order number and lets a whole group or a single order be
 * agreed or refused. getData posts the query, and flush under "GetMiddleSearch" either replaces or
 * extends the list. The agree and refuse lists hold the order ids chosen before a confirmation
 * popup opens. When a matching EventBus string arrives, event sends those ids through operate, and
 * the "GetMiddleCollectOperate" reply reloads page 1 and posts two update events. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.MyMiddleCollectOrderAdapter;
import com.example.shopat.adapter.MyMiddleSearchAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.popup.PopupCollectAgree;
import com.example.shopat.popup.PopupCollectRefuse;
import com.example.shopat.root.MiddleCollectListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class MiddleSearchActivity extends BaseActivity implements MyMiddleCollectOrderAdapter.ItemClick {

    private EditText etSearch;
    private TextView tvSearch;
    private RecyclerView rl;
    private MyMiddleSearchAdapter adapter;
    private ArrayList<MiddleCollectListRoot.DataBean.ListBean> data;
    /**
     * The page that getData requests. Every new search resets it to 1, which makes flush replace
     * the list instead of appending to it.
     */
    private int pageNumber = 1;
    private boolean isClear = true;
    private SmartRefreshLayout srl;
    private TextView tvEmpty;
    /**
     * Ids picked for a pending agree or refuse. They are filled before a popup opens and read only
     * later, when the confirming event arrives, so they must stay untouched in between.
     */
    private List<String> agree;
    private List<String> refuse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle_search);
        // Paired with unregister in onDestroy; EventBus holds registered subscribers, so event
        // receives confirmations only while this screen is alive.
        EventBus.getDefault().register(this);
        init();
    }

    private void getData() {
        // An empty query only shows a toast, and no request is sent.
        if (TextUtils.isEmpty(etSearch.getText().toString())) {
            ToastUtils.showToast(mContext, "请输入订单号");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPreferencesUtils.getUserId(mContext));
            map.put("pageNumber", String.valueOf(pageNumber));
            // Page size is fixed at 10. pageNumber picks the page and orderSn carries the typed
            // order number.
            map.put("pageSize", "10");
            map.put("ss", "0");
            map.put("orderSn", etSearch.getText().toString());
            String params = new JSONObject(map).toString();
            HttpUtil.loadOk(this, Constant.Url_GetMiddleCollect, params, this, "GetMiddleSearch", true);
        }
    }

    /**
     * type is 0 to agree and 1 to refuse, as chosen in event. The id list becomes a JSON array in
     * the body, and the reply returns as "GetMiddleCollectOperate".
     */
    private void operate(int type, List<String> orderList) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("type", String.valueOf(type));
        map.put("orderList", orderList);
        String params = new JSONObject(map).toString();
        HttpUtil.loadOk(this, Constant.Url_GetMiddleCollectOperate, params, this, "GetMiddleCollectOperate", true);
    }


    private void init() {
        setBtnBackEnable();
        setTitleTxt("收单");
        srl = findViewById(R.id.srl);
        setSmartRefreshLayout(srl, "GongGao");
        rl = findViewById(R.id.rl);
        tvEmpty = findViewById(R.id.tv_empty);
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        srl.setEnableOverScrollDrag(true);
        // Both refresh and load more start disabled; flush turns load more on only when the reply
        // reports another page.
        srl.setEnableLoadMore(false);
        srl.setEnableRefresh(false);

        tvSearch.setOnClickListener(this);

        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        rl.setLayoutManager(lm);
        data = new ArrayList<>();
        agree = new ArrayList<>();
        refuse = new ArrayList<>();

        adapter = new MyMiddleSearchAdapter(mContext, this, data, "0");
        adapter.bindToRecyclerView(rl);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key acts like the search button: it goes back to page 1
                // and queries. Any other editor action is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNumber = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_user_msg:
                    case R.id.rl_show:
                        // Both views are looked up inside the bound row at position. Toggling the
                        // nested order list and swapping the arrow icon expands or collapses that
                        // group.
                        RecyclerView rv = (RecyclerView) adapter.getViewByPosition(position, R.id.rv_middle_order);
                        ImageView iv = (ImageView) adapter.getViewByPosition(position, R.id.iv_show);
                        if (rv.getVisibility() == View.VISIBLE) {
                            rv.setVisibility(View.GONE);
                            iv.setImageResource(R.mipmap.down_sanjiao_grey);
                        } else {
                            rv.setVisibility(View.VISIBLE);
                            iv.setImageResource(R.mipmap.up_sanjiao_grey);
                        }
                        break;
                    case R.id.tv_agree:
                        // Whole-group agree collects every order id in the group first, then shows
                        // the confirmation popup.
                        groupOrders(agree, position);
                        new PopupCollectAgree(MiddleSearchActivity.this, R.layout.activity_middle_search, "1").onStart();
                        break;
                    case R.id.tv_refuse:
                        groupOrders(refuse, position);
                        new PopupCollectRefuse(MiddleSearchActivity.this, R.layout.activity_middle_search, "1").onStart();
                        break;
                }
            }
        });
    }

    //整组同意或拒绝：组内全部订单
    private void groupOrders(List<String> ids, int position) {
        // Clearing first makes each tap replace the previous selection; a group with orders a, b
        // and c leaves exactly those three ids.
        ids.clear();
        for (MiddleCollectListRoot.DataBean.ListBean.OrderListBean o : data.get(position).getOrderList()) {
            ids.add(o.getId());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                pageNumber = 1;
                getData();
                break;
        }
    }

    @Override
    public void flush(String result, String action) {
        super.flush(result, action);
        switch (action) {
            case "GetMiddleSearch":
                // Ends any running refresh or load-more animation before the list changes.
                srl.finishRefresh(true);
                srl.finishLoadMore(true);
                MiddleCollectListRoot listRoot = JSON.parseObject(result, MiddleCollectListRoot.class);
                srl.setEnableLoadMore(listRoot.getData().isHasNextPage());
                // Page 1 replaces the list and later pages append to it. tvEmpty shows only when
                // the list is still empty afterwards.
                if (pageNumber == 1) {
                    data.clear();
                }
                data.addAll(listRoot.getData().getList());
                tvEmpty.setVisibility(data.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            case "GetMiddleCollectOperate":
                // After an agree or refuse, the search reruns from page 1 so changed groups show
                // their new state. Two events are then posted for any subscribers.
                pageNumber = 1;
                getData();
                ToastUtils.showToast(mContext, "操作成功");
                EventBus.getDefault().post(Constant.Event_collect_operate);
                EventBus.getDefault().post(Constant.Event_collect_update);
                break;
        }
    }

    @Override
    public void goBack(View v) {
        finish();
    }

    @Override
    public void onItemClickListener(int position, MiddleCollectListRoot.DataBean.ListBean.OrderListBean bean, String type) {
        switch (type) {
            case "agree":
                agree.clear();
                agree.add(bean.getId());
                new PopupCollectAgree(this, R.layout.activity_middle_search, "1").onStart();
                break;
            case "refuse":
                refuse.clear();
                refuse.add(bean.getId());
                new PopupCollectRefuse(this, R.layout.activity_middle_search, "1").onStart();
                break;
            case "detail":
                SkipUtils.toMiddleDetailActivity(this, bean.getId(), bean.getTableName());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the two search confirmation strings trigger work: each sends the matching stored ids,
     * with type 0 for agree and 1 for refuse. Other strings are ignored.
     */
    @Subscribe
    public void event(String msg) {
        switch (msg) {
            case Constant.Event_collect_agree_search:
                operate(0, agree);
                break;
            case Constant.Event_collect_refuse_search:
                operate(1, refuse);
                break;
        }
    }
}
