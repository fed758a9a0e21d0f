/*
 * A confirm popup for refusing a collect, built on PopupConfirm; its only logic maps type to the
 * refuse event posted on OK.
 */
package com.example.shopat.popup;

import android.app.Activity;

import com.example.shopat.utils.Constant;

/**
 * 描述：驳回收单确认弹窗，确定后按 type 发出打开它的页面所接收的驳回事件，取消只关闭
 */
public class PopupCollectRefuse extends PopupConfirm {

    /**
     * @param parentLayout 弹窗所在页面的布局，弹窗显示在该页面的窗口中间
     * @param type         打开弹窗的页面：0 订单记录，1 搜索，2 收单列表（同 PopupCollectAgree）
     */
    public PopupCollectRefuse(Activity activity, int parentLayout, String type) {
        // Falls back to Event_collect_refuse_user for any type other than "0" and "1".
        super(activity, "确定驳回吗？", type.equals("0") ? Constant.Event_collect_refuse :
                type.equals("1") ? Constant.Event_collect_refuse_search : Constant.Event_collect_refuse_user);
    }
}
