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
import com.example.shopat.utils.Constant;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：删除订单确认弹窗，确定后发出 Constant.Event_order_dialog_delete，取消只关闭
 */
public class PopupDeleteOrder implements View.OnClickListener {

    private Activity activity;
    private PopupWindow w;

    /**
     * @param parentLayout 弹窗所在页面的布局，弹窗显示在该页面的窗口中间
     */
    public PopupDeleteOrder(Activity activity, int parentLayout) {
        this.activity = activity;
    }

    public PopupWindow onStart() {
        View v = LayoutInflater.from(activity).inflate(R.layout.popup_confirm, null);
        ((TextView) v.findViewById(R.id.tv_pop_title)).setText("确定删除该订单吗？");
        v.findViewById(R.id.tv_pop_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_pop_ok).setOnClickListener(this);
        w = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        w.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        w.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return w;
    }

    @Override
    public void onClick(View view) {
        w.dismiss();
        if (view.getId() == R.id.tv_pop_ok) {
            EventBus.getDefault().post(Constant.Event_order_dialog_delete);
        }
    }
}
