// 占位实现 / stand-in for the AutoLayout library's AutoUtils.autoSize: 按屏宽与设计稿宽度之比缩放一棵控件树的
// 像素尺寸（宽高、边距、内边距、字号）。设计稿宽度取清单 <meta-data android:name="design_width">；
// 没有这项时比例为 1，控件不变。每个控件只缩放一次（列表行复用时不会重复放大）。
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class AutoUtils {

    private static final Set<View> DONE = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static void autoSize(View view) {
        float scale = scale(view.getContext());
        if (scale != 1f && DONE.add(view)) {
            scaleTree(view, scale);
        }
    }

    private static float scale(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            int designWidth = meta == null ? 0 : meta.getInt("design_width", 0);
            if (designWidth <= 0) {
                return 1f;
            }
            // Only the width ratio is worked out, and it also scales heights and top and bottom
            // margins, whereas AutoLayout scales height-based values by the screen height over
            // design_height.
            return (float) context.getResources().getDisplayMetrics().widthPixels / designWidth;
        } catch (PackageManager.NameNotFoundException e) {
            return 1f;
        }
    }

    private static int px(int value, float scale) {
        return value > 0 ? Math.round(value * scale) : value;
    }

    private static void scaleTree(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = px(lp.width, scale);
            lp.height = px(lp.height, scale);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(px(mlp.leftMargin, scale), px(mlp.topMargin, scale),
                        px(mlp.rightMargin, scale), px(mlp.bottomMargin, scale));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(px(view.getPaddingLeft(), scale), px(view.getPaddingTop(), scale),
                px(view.getPaddingRight(), scale), px(view.getPaddingBottom(), scale));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleTree(group.getChildAt(i), scale);
            }
        }
    }
}
