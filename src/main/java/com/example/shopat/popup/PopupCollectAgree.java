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
 * 描述：同意收单确认弹窗，确定后按 type 发出打开它的页面所接收的同意事件，取消只关闭
 */
public class PopupCollectAgree implements View.OnClickListener {

    private Activity activity;
    private PopupWindow w;
    private String type;

    /**
     * @param parentLayout 弹窗所在页面的布局，弹窗显示在该页面的窗口中间
     * @param type         打开弹窗的页面：0 订单记录（MineCollectOutOrderActivity），1 搜索（MiddleSearchActivity、
     *                     MiddleSearchCollectActivity），2 收单列表（MiddleCollectFragment）
     */
    public PopupCollectAgree(Activity activity, int parentLayout, String type) {
        this.activity = activity;
        this.type = type;
    }

    public PopupWindow onStart() {
        View v = LayoutInflater.from(activity).inflate(R.layout.popup_confirm, null);
        ((TextView) v.findViewById(R.id.tv_pop_title)).setText("确定同意收单吗？");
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
            EventBus.getDefault().post(type.equals("0") ? Constant.Event_collect_agree :
                    type.equals("1") ? Constant.Event_collect_agree_search : Constant.Event_collect_agree_user);
        }
    }
}
