/*
 * Lists one day's personal performance entries, or a whole month when the intent carries
 * historyDate. onCreate reads the row bean and historyDate before calling super.onCreate, so both
 * are set if the base class requests data during its own onCreate. params adds searchTime to the
 * request, and showHead prints the period's amount and order count.
 */
package com.example.shopat.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseHeadListActivity;
import com.example.shopat.root.AchieveTeamListRoot;
import com.example.shopat.root.ProfitDetailListRoot;
import com.example.shopat.root.SumRoot;
import com.example.shopat.utils.Constant;

import java.util.Map;

/**
 * 描述：个人业绩某天（带 historyDate 时为该月）
 */
public class MineAchievePersonDetailActivity extends BaseHeadListActivity {

    protected AchieveTeamListRoot.DataBean.ListBean bean;
    protected String historyDate;

    public MineAchievePersonDetailActivity() {
        title = "个人业绩某天";
        dateUrl = Constant.Url_GetPersonDetailDate;
        dateTag = "GetPersonDetailDate";
        listUrl = Constant.Url_GetPersonDetailList;
        listTag = "GetPersonDetailList";
        itemClass = ProfitDetailListRoot.DataBean.ListBean.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These reads come before super.onCreate because params() and showHead rely on bean and
        // historyDate, and the base class may call them while it sets up.
        bean = (AchieveTeamListRoot.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        historyDate = getIntent().getStringExtra("historyDate");
        super.onCreate(savedInstanceState);
    }

    /**
     * historyDate takes priority. From a history page the month is sent; otherwise the date of the
     * tapped row, so a row dated D sends searchTime D.
     */
    protected String searchTime() {
        return historyDate != null ? historyDate : bean.getDate();
    }

    /** 表头里业绩前的那段 */
    protected String headName() {
        return searchTime();
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> map = super.params();
        map.put("searchTime", searchTime());
        return map;
    }

    @Override
    protected void showHead(String json) {
        SumRoot.DataBean d = JSON.parseObject(json, SumRoot.class).getData();
        // The header shows the head name, then the amount and the order count from the summary
        // response.
        tvHead.setText(headName() + "  业绩：" + d.getMoney() + "  订单数：" + d.getNum());
    }

    @Override
    protected void setItem(BaseViewHolder helper, Object o) {
        ProfitDetailListRoot.DataBean.ListBean item = (ProfitDetailListRoot.DataBean.ListBean) o;
        // Each row shows product name, quantity and amount on the title line, with the creation
        // time below.
        helper.setText(R.id.tv_title, item.getName() + " x" + item.getTotal() + "  业绩:" + item.getPrice())
                .setText(R.id.tv_content, item.getCreateAt());
    }
}
