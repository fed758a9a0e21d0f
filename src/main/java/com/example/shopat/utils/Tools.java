/*
 * Small helpers for money text with two decimals, day-level date text, month and day arithmetic,
 * dimming the window and hiding the soft keyboard.
 */
package com.example.shopat.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：工具类
 */
public class Tools {

    //金额保留两位小数
    public static String format(double d) {
        // Always two decimals with at least one integer digit, so 3 gives 3.00 and 0.5 gives 0.50.
        return new DecimalFormat("0.00").format(d);
    }

    //yyyy-MM-dd
    public static String getDateDay(Date date) {
        // Locale.CHINA fixes the digits and the calendar, so the text does not depend on the
        // device's locale.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    //加减天数
    public static Date addDayOfDate(Date date, int day) {
        return addMonthDayOfDate(date, 0, day);
    }

    //加减月数
    public static Date addMonthOfDate(Date date, int month) {
        return addMonthDayOfDate(date, month, 0);
    }

    //加减月数与天数
    public static Date addMonthDayOfDate(Date date, int month, int day) {
        // Months are added before days: from the 31st, adding one month lands on the last day of a
        // shorter next month, and the days then count from there. Negative values subtract.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, month);
        c.add(Calendar.DATE, day);
        return c.getTime();
    }

    //设置页面背景透明度
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // alpha runs from 0, transparent, to 1, opaque, and fades the whole window, not only its
        // background.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    //关闭软键盘
    public static void closeJp(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
