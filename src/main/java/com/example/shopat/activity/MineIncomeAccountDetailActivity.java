/*
 * Account-history detail screen. It reuses MineSuggestListActivity's content-and-time list with
 * its own title, URL and tag, adding the id of the record passed in the "bean" extra.
 */
package com.example.shopat.activity;

import com.example.shopat.root.IncomeAccountListRoot;
import com.example.shopat.utils.Constant;

import java.util.Map;

/**
 * 描述：账户历史详情：一行是内容与时间，同意见反馈列表
 */
public class MineIncomeAccountDetailActivity extends MineSuggestListActivity {

    public MineIncomeAccountDetailActivity() {
        super("账户历史详情", Constant.Url_GetAccountDetail, "GetAccountDetail");
    }

    @Override
    protected void putParams(Map<String, String> map) {
        map.put("id", ((IncomeAccountListRoot.DataBean.ListBean) getIntent().getSerializableExtra("bean")).getId());
    }
}
