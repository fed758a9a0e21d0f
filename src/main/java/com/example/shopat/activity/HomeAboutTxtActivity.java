/*
 * Shows the about-us text list through HomeOfficialActivity, passing only its own title, URL and
 * reply tag.
 */
package com.example.shopat.activity;

import com.example.shopat.utils.Constant;

/**
 * 描述：关于我们-图文
 */
public class HomeAboutTxtActivity extends HomeOfficialActivity {

    public HomeAboutTxtActivity() {
        super("关于我们-图文", Constant.Url_GetHomeAboutTxt, "GetHomeAboutTxt");
    }
}
