/*
 * Monthly personal-performance history. It reuses the person page with no header request and the
 * plain system-notice layout. A tapped row opens the detail page with that row's date passed as
 * historyDate, so the detail covers the month.
 */
package com.example.shopat.activity;

import com.example.shopat.R;
import com.example.shopat.root.AchieveTeamListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.SkipUtils;

/**
 * 描述：个人业绩历史记录（按月）
 */
public class MineAchievePersonHistoryActivity extends MineAchievePersonActivity {

    public MineAchievePersonHistoryActivity() {
        title = "个人业绩历史记录";
        layout = R.layout.activity_system_notice;
        // A null dateUrl marks this page as having no header request; MineAchieveTeamActivity
        // checks the same field.
        dateUrl = null;
        listUrl = Constant.Url_GetPersonListHistory;
        listTag = "GetPersonListHistory";
    }

    @Override
    protected void toDetail(Object o) {
        AchieveTeamListRoot.DataBean.ListBean item = (AchieveTeamListRoot.DataBean.ListBean) o;
        SkipUtils.toMineAchievePersonDetailActivity(this, item, item.getDate());
    }
}
