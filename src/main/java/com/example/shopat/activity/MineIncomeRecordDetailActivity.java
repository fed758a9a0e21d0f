/*
 * Shows one user's commission entries for one period. searchTime and toUser come from intent
 * extras and are sent with every page request. The header shows the name from the "bean" extra and
 * the period. flush flattens each reply's per-order groups into commission rows before passing
 * them to showPage.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseListActivity;
import com.example.shopat.root.IncomeFrozenMineListRoot;
import com.example.shopat.root.IncomeRecordListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：收益明细详情
 */
public class MineIncomeRecordDetailActivity extends BaseListActivity<IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean> {

    /**
     * Both fields are set in onCreate before the first getData, and every later page request reads
     * them again.
     */
    private String searchTime;
    private String toUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_achieve);
        setBtnBackEnable();
        setTitleTxt("收益明细详情");
        searchTime = getIntent().getStringExtra("searchTime");
        toUser = getIntent().getStringExtra("toUser");
        IncomeRecordListRoot.DataBean.ListBean bean = (IncomeRecordListRoot.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_head)).setText(bean.getName() + "  " + searchTime);
        setList(new BaseQuickAdapter<IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean, BaseViewHolder>(R.layout.item_home_txt, data) {
            @Override
            protected void convert(BaseViewHolder helper, IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean item) {
                // Each row shows product name, quantity and commission, with the update time
                // below.
                helper.setText(R.id.tv_title, item.getName() + " x" + item.getTotal() + "  佣金:" + item.getCom_price())
                        .setText(R.id.tv_content, item.getUpdate_at());
            }
        });
        // Pull-to-refresh is off, so the first page comes only from the getData call that follows.
        srl.setEnableRefresh(false);
        getData();
    }

    @Override
    protected void getData() {
        // The base paging parameters plus searchTime and toUser, so every later page keeps the
        // same user and period filter.
        Map<String, String> map = pageParams("20");
        map.put("searchTime", searchTime);
        map.put("toUser", toUser);
        HttpUtil.loadOk(this, Constant.Url_GetIncomeRecordDetail, new JSONObject(map).toString(), this, "GetIncomeRecordDetail", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        IncomeFrozenMineListRoot root = JSON.parseObject(json, IncomeFrozenMineListRoot.class);
        List<IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean> page = new ArrayList<>();
        // Flattens orders into entries; an order holding three commission entries adds three rows.
        for (IncomeFrozenMineListRoot.DataBean.ListBean order : root.getData().getList()) {
            page.addAll(order.getUserComList());
        }
        // hasNextPage refers to pages of orders, so the number of rows added for each page varies.
        showPage(root.getData().isHasNextPage(), page);
    }
}
