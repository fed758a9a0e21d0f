/*
 * A confirm popup for agreeing to a collect, built on PopupConfirm; its only logic is choosing,
 * from type, which event the OK button posts.
 */
package com.example.shopat.popup;

import android.app.Activity;

import com.example.shopat.utils.Constant;

/**
 * 描述：同意收单确认弹窗，确定后按 type 发出打开它的页面所接收的同意事件，取消只关闭
 */
public class PopupCollectAgree extends PopupConfirm {

    /**
     * @param parentLayout 弹窗所在页面的布局，弹窗显示在该页面的窗口中间
     * @param type         打开弹窗的页面：0 订单记录（MineCollectOutOrderActivity），1 搜索（MiddleSearchActivity、
     *                     MiddleSearchCollectActivity），2 收单列表（MiddleCollectFragment）
     */
    public PopupCollectAgree(Activity activity, int parentLayout, String type) {
        // Any type other than "0" or "1" gives Event_collect_agree_user, and a null type throws
        // here.
        super(activity, "确定同意收单吗？", type.equals("0") ? Constant.Event_collect_agree :
                type.equals("1") ? Constant.Event_collect_agree_search : Constant.Event_collect_agree_user);
    }
}
