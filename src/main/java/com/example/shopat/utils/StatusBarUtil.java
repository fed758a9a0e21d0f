/*
 * Makes the status bar transparent, lays the content out beneath it and switches the bar's icons
 * to dark.
 */
package com.example.shopat.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * 描述：状态栏透明，文字深色
 */
public class StatusBarUtil {

    public static void StatusBarLightMode(Activity activity) {
        // The light status bar flag needs API 23, so on older devices this does nothing and the
        // default bar stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
