/*
 * Monthly team history per member. It is the team page with no header request, with history=1
 * added to the list request and rows labelled by date and name. A tapped row opens that member's
 * detail for that month.
 */
package com.example.shopat.activity;

import com.example.shopat.R;
import com.example.shopat.root.AchieveTeamListRoot;
import com.example.shopat.utils.SkipUtils;

import java.util.Map;

/**
 * 描述：团队业绩历史记录（按月、按成员）
 */
public class MineAchieveTeamHistoryActivity extends MineAchieveTeamActivity {

    public MineAchieveTeamHistoryActivity() {
        title = "团队业绩历史记录";
        layout = R.layout.activity_system_notice;
        // A null dateUrl drops the header, and it also stops the parent's onCreate from adding the
        // history link to this page.
        dateUrl = null;
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> map = super.params();
        // Starts from the team parameters, so the team list URL is called with history set to 1.
        map.put("history", "1");
        return map;
    }

    @Override
    protected String label(AchieveTeamListRoot.DataBean.ListBean item) {
        return item.getDate() + "  " + item.getName();
    }

    @Override
    protected void toDetail(Object o) {
        AchieveTeamListRoot.DataBean.ListBean item = (AchieveTeamListRoot.DataBean.ListBean) o;
        SkipUtils.toMineAchieveTeamDetailActivity(this, item, item.getDate());
    }
}
