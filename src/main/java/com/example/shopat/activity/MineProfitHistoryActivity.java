/*
 * Configures a generic header-list screen for past profit, one row per item, by setting the title,
 * layout, endpoint, tag and row class in the constructor. params adds history=1 to the base
 * request, setItem fills each row and toDetail opens the detail screen for a tapped row.
 */
package com.example.shopat.activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseHeadListActivity;
import com.example.shopat.root.ProfitListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.SkipUtils;

import java.util.Map;

/**
 * 描述：历史收益（按月）
 */
public class MineProfitHistoryActivity extends BaseHeadListActivity {

    /**
     * These fields are set in the constructor, so they are in place before any lifecycle method of
     * the base class runs.
     */
    public MineProfitHistoryActivity() {
        title = "历史收益";
        layout = R.layout.activity_system_notice;
        listUrl = Constant.Url_GetProfitList;
        listTag = "GetProfitList";
        itemClass = ProfitListRoot.DataBean.ListBean.class;
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> map = super.params();
        map.put("history", "1");
        return map;
    }

    @Override
    protected void setItem(BaseViewHolder helper, Object o) {
        ProfitListRoot.DataBean.ListBean item = (ProfitListRoot.DataBean.ListBean) o;
        // Example: a row shows the date and name split by two spaces, then profit and order count
        // on the second line.
        helper.setText(R.id.tv_title, item.getDate() + "  " + item.getName())
                .setText(R.id.tv_content, "利润:" + item.getPrice() + "  订单数:" + item.getNum());
    }

    @Override
    protected void toDetail(Object o) {
        ProfitListRoot.DataBean.ListBean item = (ProfitListRoot.DataBean.ListBean) o;
        // The row's own date becomes the searchTime that the detail list sends.
        SkipUtils.toMineProfitDetailActivity(this, item, item.getDate());
    }
}
