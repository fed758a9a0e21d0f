package com.example.shopat.activity;

import com.example.shopat.root.AchieveTeamListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.SkipUtils;

/**
 * 描述：团队业绩（按成员）
 */
public class MineAchieveTeamActivity extends MineAchievePersonActivity {

    public MineAchieveTeamActivity() {
        title = "团队业绩";
        key = "team";
        dateUrl = Constant.Url_GetTeamDate;
        dateTag = "GetTeamDate";
        listUrl = Constant.Url_GetTeamList;
        listTag = "GetTeamList";
    }

    @Override
    protected String label(AchieveTeamListRoot.DataBean.ListBean item) {
        return item.getName();
    }

    @Override
    protected void toDetail(Object item) {
        SkipUtils.toMineAchieveTeamDetailActivity(this, (AchieveTeamListRoot.DataBean.ListBean) item);
    }
}
