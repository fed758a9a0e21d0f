/*
 * A generic centered yes/no popup; subclasses supply only a title and the EventBus event to post.
 * onStart inflates the layout, wires both buttons to this object and shows the window. onClick
 * closes the window and, for OK only, posts the event string, so all follow-up work is left to
 * subscribers.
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

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：确认弹窗（显示在页面窗口中间），确定后发出给定事件，取消只关闭；收单同意/驳回、确认收货、删除订单弹窗继承它
 */
public class PopupConfirm implements View.OnClickListener {

    private Activity activity;
    /**
     * Set only in onStart. onClick relies on it, which holds because the buttons exist only after
     * onStart has run.
     */
    private PopupWindow w;
    private String title;
    private String event;

    public PopupConfirm(Activity activity, String title, String event) {
        this.activity = activity;
        this.title = title;
        this.event = event;
    }

    public PopupWindow onStart() {
        View v = LayoutInflater.from(activity).inflate(R.layout.popup_confirm, null);
        ((TextView) v.findViewById(R.id.tv_pop_title)).setText(title);
        v.findViewById(R.id.tv_pop_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_pop_ok).setOnClickListener(this);
        w = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        w.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        w.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return w;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before posting, so subscribers that run on the posting thread already find the
        // popup closed.
        w.dismiss();
        if (view.getId() == R.id.tv_pop_ok) {
            // The event is a plain String, and subscribers match it by value in their switch.
            EventBus.getDefault().post(event);
        }
    }
}
