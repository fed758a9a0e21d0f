/*
 * Team-introduction screen that reuses HomeOfficialActivity, passing it the title, request URL and
 * response tag.
 */
package com.example.shopat.activity;

import com.example.shopat.utils.Constant;

/**
 * 描述：战队介绍
 */
public class HomeTeamIntroActivity extends HomeOfficialActivity {

    public HomeTeamIntroActivity() {
        super("战队介绍", Constant.Url_GetTeamIntroduce, "GetTeamIntroduce");
    }
}
