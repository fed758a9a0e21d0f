/*
 * Runs a payment through Billing with a channel tag and the order JSON, then broadcasts the
 * returned code inside the app so a listening screen learns the outcome.
 */
package com.example.shopat.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import paystub.Billing;

/**
 * 描述：微信 / 支付宝支付。支付结果以应用内广播 Constant.APPLY 发出，apply_result：1 取消，2 失败，3 成功
 */
public class PayUtils {

    public static void wxPay(Activity activity, String json) {
        sendResult(activity, Billing.pay("wx", json));
    }

    public static void aliPay(Activity activity, String json) {
        sendResult(activity, Billing.pay("ali", json));
    }

    /**
     * The int from Billing.pay is passed on unchanged as apply_result, and only receivers
     * registered with LocalBroadcastManager for Constant.APPLY see it.
     */
    private static void sendResult(Activity activity, int result) {
        Intent intent = new Intent(Constant.APPLY);
        intent.putExtra("apply_result", result);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
