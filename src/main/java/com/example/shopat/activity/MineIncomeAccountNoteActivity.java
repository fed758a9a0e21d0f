/*
 * Withdrawal notes page. The header request returns the total withdrawn and the number of
 * withdrawals, shown after a fixed note about review. The list request returns past withdrawals,
 * and tapping one opens its account-history detail.
 */
package com.example.shopat.activity;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseHeadListActivity;
import com.example.shopat.root.IncomeAccountListRoot;
import com.example.shopat.root.SumRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.SkipUtils;

/**
 * 描述：提现须知（已提现合计 + 提现记录）
 */
public class MineIncomeAccountNoteActivity extends BaseHeadListActivity {

    public MineIncomeAccountNoteActivity() {
        title = "提现须知";
        dateUrl = Constant.Url_GetAccountNoteDate;
        dateTag = "GetAccountNoteDate";
        listUrl = Constant.Url_GetAccountNoteList;
        listTag = "GetAccountNoteList";
        itemClass = IncomeAccountListRoot.DataBean.ListBean.class;
    }

    @Override
    protected void showHead(String json) {
        SumRoot.DataBean d = JSON.parseObject(json, SumRoot.class).getData();
        // The header text is built from the summary response's amount and count.
        tvHead.setText("每次提现经审核后到账。已提现 " + d.getMoney() + " 元，共 " + d.getNum() + " 笔");
    }

    @Override
    protected void setItem(BaseViewHolder helper, Object o) {
        IncomeAccountListRoot.DataBean.ListBean item = (IncomeAccountListRoot.DataBean.ListBean) o;
        // State 0 reads 审核中 and every other value reads 已到账; for example, state 1 and state 2 both
        // show as received.
        helper.setText(R.id.tv_title, "提现 " + item.getMoney() + " 元（" + (item.getState() == 0 ? "审核中" : "已到账") + "）")
                .setText(R.id.tv_content, item.getTime());
    }

    @Override
    protected void toDetail(Object item) {
        // The tapped record is passed on so the detail page can send its id.
        SkipUtils.toMineIncomeAccountDetailActivity(this, (IncomeAccountListRoot.DataBean.ListBean) item);
    }
}
