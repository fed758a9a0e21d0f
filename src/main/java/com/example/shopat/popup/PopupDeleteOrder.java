/*
 * Delete-order confirm popup: a PopupConfirm whose OK posts Constant.Event_order_dialog_delete to
 * that event's subscribers.
 */
package com.example.shopat.popup;

import android.app.Activity;

import com.example.shopat.utils.Constant;

/**
 * 描述：删除订单确认弹窗，确定后发出 Constant.Event_order_dialog_delete，取消只关闭
 */
public class PopupDeleteOrder extends PopupConfirm {

    /**
     * @param parentLayout 弹窗所在页面的布局，弹窗显示在该页面的窗口中间
     */
    public PopupDeleteOrder(Activity activity, int parentLayout) {
        super(activity, "确定删除该订单吗？", Constant.Event_order_dialog_delete);
    }
}
