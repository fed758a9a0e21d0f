/*
 * Income home. A header shows the name plus withdrawable, pending and total income, above a paged
 * list of commission entries. onCreate registers on EventBus and sends both requests, and flush
 * tells the replies apart by tag. The header reply stores the withdrawable amount that the
 * withdraw button needs. After a withdrawal, Constant.Event_user_withdraw makes event() reload
 * only the header. onDestroy unregisters from EventBus.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyIncomeFrozenMineOrderAdapter;
import com.example.shopat.base.BaseListActivity;
import com.example.shopat.root.IncomeDateRoot;
import com.example.shopat.root.IncomeFrozenMineListRoot;
import com.example.shopat.root.MineRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 描述：收益首页
 */
public class MineIncomeActivity extends BaseListActivity<IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean> {

    private TextView tvHead;
    private MineRoot.DataBean bean;
    /**
     * Withdrawable amount from the header reply. It is null until that reply arrives, and the
     * withdraw button does nothing while it is null.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income);
        // This registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        setBtnBackEnable();
        setTitleTxt("收益首页");
        bean = (MineRoot.DataBean) getIntent().getSerializableExtra("bean");
        tvHead = findViewById(R.id.tv_head);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        setList(new MyIncomeFrozenMineOrderAdapter(mContext, data));
        // Pull-to-refresh is off; after onCreate, the header reloads only on the withdraw event.
        srl.setEnableRefresh(false);
        getHead();
        getData();
    }

    private void getHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        HttpUtil.loadOk(this, Constant.Url_GetIncomeDate, new JSONObject(map).toString(), this, "GetIncomeDate", false);
    }

    @Override
    protected void getData() {
        HttpUtil.loadOk(this, Constant.Url_GetIncomeFrozenMineList, new JSONObject(pageParams("20")).toString(), this, "GetIncomeFrozenMineList", true);
    }

    @Override
    public void onClick(View view) {
        // The money check keeps the withdraw screen from opening before the header has supplied
        // the limit that screen compares against.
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
                // bean is the user from the "bean" extra; its name starts the header.
                tvHead.setText(bean.getName() + "\n可提现：" + d.getMoney() + "\n待收：" + d.getFuture() + "\n累计收益：" + d.getTotal());
                break;
            case "GetIncomeFrozenMineList":
                IncomeFrozenMineListRoot root = JSON.parseObject(json, IncomeFrozenMineListRoot.class);
                // The reply groups commission entries by order, and this loop flattens them so the
                // list shows one row per entry. For example, two orders with 2 and 3 entries give
                // 5 rows.
                List<IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean> page = new ArrayList<>();
                for (IncomeFrozenMineListRoot.DataBean.ListBean order : root.getData().getList()) {
                    page.addAll(order.getUserComList());
                }
                // hasNextPage comes from the order-level paging, so the number of rows added per
                // page varies.
                showPage(root.getData().isHasNextPage(), page);
                break;
        }
    }

    @Subscribe
    public void event(String msg) {
        // Any other string posted on the bus is ignored.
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
