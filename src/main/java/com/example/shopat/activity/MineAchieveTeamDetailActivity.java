/*
 * One team member's performance entries. It reuses the personal detail page with team URLs, adds
 * toUser set to the member's id, and puts the member's name in the header.
 */
package com.example.shopat.activity;

import com.example.shopat.utils.Constant;

import java.util.Map;

/**
 * 描述：团队业绩详情（某成员；带 historyDate 时为该月）
 */
public class MineAchieveTeamDetailActivity extends MineAchievePersonDetailActivity {

    public MineAchieveTeamDetailActivity() {
        title = "团队业绩详情";
        dateUrl = Constant.Url_GetTeamDetailDate;
        dateTag = "GetTeamDetailDate";
        listUrl = Constant.Url_GetTeamDetailList;
        listTag = "GetTeamDetailList";
    }

    @Override
    protected String searchTime() {
        // There is no fallback to the row date here: without historyDate, searchTime is null.
        return historyDate;
    }

    @Override
    protected String headName() {
        // For example, month M and member N give "M  N"; without a month the header starts with
        // just N.
        return (historyDate == null ? "" : historyDate + "  ") + bean.getName();
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> map = super.params();
        map.put("toUser", bean.getId());
        return map;
    }
}
