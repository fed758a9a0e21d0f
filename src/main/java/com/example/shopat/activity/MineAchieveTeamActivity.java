/*
 * Team-performance page listing members. It reuses the person page with the team URLs, the "team"
 * total extra and member names as row labels. It adds a title-bar link to the team history page
 * and opens a member's detail when a row is tapped.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.view.View;

import com.example.shopat.R;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //历史记录页（子类）没有表头，也不再链到历史
        if (dateUrl != null) {
            setTitleRightTxt("历史业绩");
            findViewById(R.id.tv_right_text).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The title-bar text is the only view this class registers for clicks, so every click here
        // opens the team history.
        SkipUtils.toMineAchieveTeamHistoryActivity(this);
    }

    @Override
    protected String label(AchieveTeamListRoot.DataBean.ListBean item) {
        // Rows are labelled with the member name instead of the date.
        return item.getName();
    }

    @Override
    protected void toDetail(Object item) {
        SkipUtils.toMineAchieveTeamDetailActivity(this, (AchieveTeamListRoot.DataBean.ListBean) item);
    }
}
