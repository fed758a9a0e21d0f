package com.example.shopat.activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.ProfitListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.SkipUtils;

/**
 * 描述：历史收益（按月）
 */
public class MineProfitHistoryActivity extends MineAchieveTeamHistoryActivity {

    public MineProfitHistoryActivity() {
        title = "历史收益";
        listUrl = Constant.Url_GetProfitList;
        listTag = "GetProfitList";
        itemClass = ProfitListRoot.DataBean.ListBean.class;
    }

    @Override
    protected void setItem(BaseViewHolder helper, Object o) {
        ProfitListRoot.DataBean.ListBean item = (ProfitListRoot.DataBean.ListBean) o;
        helper.setText(R.id.tv_title, item.getDate() + "  " + item.getName())
                .setText(R.id.tv_content, "利润:" + item.getPrice() + "  订单数:" + item.getNum());
    }

    @Override
    protected void toDetail(Object o) {
        ProfitListRoot.DataBean.ListBean item = (ProfitListRoot.DataBean.ListBean) o;
        SkipUtils.toMineProfitDetailActivity(this, item, item.getDate());
    }
}
