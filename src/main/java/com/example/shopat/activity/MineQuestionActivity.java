/*
 * Shows the common-questions list by reusing HomeOfficialActivity with its own title, endpoint and
 * request tag.
 */
package com.example.shopat.activity;

import com.example.shopat.utils.Constant;

/**
 * 描述：常见问题
 */
public class MineQuestionActivity extends HomeOfficialActivity {

    public MineQuestionActivity() {
        super("常见问题", Constant.Url_GetMineQuestion, "GetMineQuestion");
    }
}
