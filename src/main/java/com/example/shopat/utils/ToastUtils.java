/*
 * Shows a short toast; HttpUtil calls it only from inside runOnUiThread.
 */
package com.example.shopat.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 描述：提示
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
