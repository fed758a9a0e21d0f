/*
 * Receive-goods confirm popup: a PopupConfirm that posts Constant.Event_order_confirm when OK is
 * tapped and only closes on cancel.
 */
package com.example.shopat.popup;

import android.app.Activity;

import com.example.shopat.utils.Constant;

/**
 * 描述：确认收货弹窗，确定后发出 Constant.Event_order_confirm，取消只关闭
 */
public class PopupConfirmOrder extends PopupConfirm {

    /**
     * @param parentLayout 弹窗所在页面的布局，弹窗显示在该页面的窗口中间
     */
    public PopupConfirmOrder(Activity activity, int parentLayout) {
        super(activity, "确认已收到货物吗？", Constant.Event_order_confirm);
    }
}
