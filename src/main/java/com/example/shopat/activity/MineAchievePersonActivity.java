/*
 * Personal total-performance page built on BaseHeadListActivity. The constructor sets the title
 * and the URLs and tags for the header request and the per-day list request. showHead fills the
 * header, setItem draws each row, and toDetail opens one day's detail. key and label are the hooks
 * the team and history subclasses change.
 */
package com.example.shopat.activity;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseHeadListActivity;
import com.example.shopat.root.AchieveTeamListRoot;
import com.example.shopat.root.MineRoot;
import com.example.shopat.root.TeamDateRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.Tools;

/**
 * 描述：个人总业绩（按天）
 */
public class MineAchievePersonActivity extends BaseHeadListActivity {

    /**
     * Name of the float intent extra whose value is shown as the total in the header;
     * MineAchieveTeamActivity sets it to "team".
     */
    protected String key = "person";

    public MineAchievePersonActivity() {
        title = "个人总业绩";
        dateUrl = Constant.Url_GetPersonDate;
        dateTag = "GetPersonDate";
        listUrl = Constant.Url_GetPersonList;
        listTag = "GetPersonList";
        itemClass = AchieveTeamListRoot.DataBean.ListBean.class;
    }

    @Override
    protected void showHead(String json) {
        // bean is the user passed by the caller under "bean"; its name starts the header.
        MineRoot.DataBean bean = (MineRoot.DataBean) getIntent().getSerializableExtra("bean");
        TeamDateRoot.DataBean d = JSON.parseObject(json, TeamDateRoot.class).getData();
        // The header has three lines. The first is the name, the title and the total from
        // Tools.format, which is 0 when the extra is missing. The second is the date range. The
        // third gives the today, last-week and month amounts.
        tvHead.setText(bean.getName() + "  " + title + "：" + Tools.format(getIntent().getFloatExtra(key, 0f)) + "\n" + d.getRegister() + " 至 " + d.getTomorrow()
                + "\n今天(" + d.getTodayMoney() + ")  近一周(" + d.getWeekMoney() + ")  本月(" + d.getMonthMoney() + ")");
    }

    /**
     * Row heading. The person list shows the date; subclasses show a member name, or a date plus a
     * name.
     */
    protected String label(AchieveTeamListRoot.DataBean.ListBean item) {
        return item.getDate();
    }

    @Override
    protected void setItem(BaseViewHolder helper, Object o) {
        AchieveTeamListRoot.DataBean.ListBean item = (AchieveTeamListRoot.DataBean.ListBean) o;
        helper.setText(R.id.tv_title, label(item))
                .setText(R.id.tv_content, "业绩:" + item.getMoney() + "  订单数:" + item.getNum());
    }

    @Override
    protected void toDetail(Object item) {
        SkipUtils.toMineAchievePersonDetailActivity(this, (AchieveTeamListRoot.DataBean.ListBean) item);
    }
}
