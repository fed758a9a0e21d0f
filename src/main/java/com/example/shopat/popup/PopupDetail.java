/*
 * A bottom popup that lists product parameters as text, one "name:value" per line. The constructor
 * only stores the list. onStart builds the text, creates the window, wires the OK button to
 * dismiss it, shows it and returns the window. Each call to onStart makes a new window.
 */
package com.example.shopat.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.root.ParamRoot;

import java.util.List;

/**
 * 描述：商品详情--产品参数弹窗，每行一个参数（名称:值）
 */
public class PopupDetail {

    private Activity activity;
    private List<ParamRoot> param;

    /**
     * @param parentLayout 弹窗所在页面的布局，弹窗显示在该页面的窗口底部
     */
    public PopupDetail(Activity activity, int parentLayout, List<ParamRoot> param) {
        this.activity = activity;
        this.param = param;
    }

    public PopupWindow onStart() {
        View v = LayoutInflater.from(activity).inflate(R.layout.popup_detail, null);
        String txt = "";
        // Joins the entries with newlines, leaving none after the last. For example, two params
        // give "Size:L\nWeight:2kg", and an empty list gives empty text.
        for (int i = 0; i < param.size(); i++) {
            txt += param.get(i).getParam_name() + ":" + param.get(i).getParam_value();
            if (i != param.size() - 1) {
                txt += "\n";
            }
        }
        ((TextView) v.findViewById(R.id.tv_pop_detail_param)).setText(txt);
        // Declared final so the anonymous OK listener can dismiss this same window.
        final PopupWindow w = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        w.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        v.findViewById(R.id.tv_pop_detail_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                w.dismiss();
            }
        });
        w.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return w;
    }
}
