package com.example.shopat.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyIncomeFrozenMineOrderAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.IncomeDateRoot;
import com.example.shopat.root.IncomeFrozenMineListRoot;
import com.example.shopat.root.MineRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 描述：收益首页
 */
public class MineIncomeActivity extends BaseActivity {

    private TextView tvHead;
    private TextView tvEmpty;
    private SmartRefreshLayout srl;
    private MyIncomeFrozenMineOrderAdapter adapter;
    private ArrayList<IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean> data = new ArrayList<>();
    private MineRoot.DataBean bean;
    private String money;
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income);
        EventBus.getDefault().register(this);
        setBtnBackEnable();
        setTitleTxt("收益首页");
        bean = (MineRoot.DataBean) getIntent().getSerializableExtra("bean");
        tvHead = findViewById(R.id.tv_head);
        tvEmpty = findViewById(R.id.tv_empty);
        srl = findViewById(R.id.srl);
        srl.setEnableRefresh(false);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        RecyclerView rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyIncomeFrozenMineOrderAdapter(mContext, data);
        adapter.bindToRecyclerView(rl);
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                getList();
            }
        });
        getHead();
        getList();
    }

    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        return map;
    }

    private void getHead() {
        HttpUtil.loadOk(this, Constant.Url_GetIncomeDate, new JSONObject(params()).toString(), this, "GetIncomeDate", false);
    }

    private void getList() {
        Map<String, String> map = params();
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "20");
        HttpUtil.loadOk(this, Constant.Url_GetIncomeFrozenMineList, new JSONObject(map).toString(), this, "GetIncomeFrozenMineList", true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_withdraw && money != null) {
            SkipUtils.toMineIncomeAccountActivity(this, money);
        }
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        switch (tag) {
            case "GetIncomeDate":
                IncomeDateRoot.DataBean d = JSON.parseObject(json, IncomeDateRoot.class).getData();
                money = d.getMoney();
                tvHead.setText(bean.getName() + "\n可提现：" + d.getMoney() + "\n待收：" + d.getFuture() + "\n累计收益：" + d.getTotal());
                break;
            case "GetIncomeFrozenMineList":
                IncomeFrozenMineListRoot root = JSON.parseObject(json, IncomeFrozenMineListRoot.class);
                srl.finishLoadMore(true);
                srl.setEnableLoadMore(root.getData().isHasNextPage());
                if (pageNumber == 1) {
                    data.clear();
                }
                for (IncomeFrozenMineListRoot.DataBean.ListBean order : root.getData().getList()) {
                    data.addAll(order.getUserComList());
                }
                tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe
    public void event(String msg) {
        if (Constant.Event_user_withdraw.equals(msg)) {
            getHead();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
