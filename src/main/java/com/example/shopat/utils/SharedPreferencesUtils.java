/*
 * Keeps user and order values in one private preferences file named shopat, mostly as strings
 * through the small save and get helpers. A read of a key that was never set gives an empty
 * string, and the logged-in user bean is stored as fastjson text.
 */
package com.example.shopat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.example.shopat.root.LoginRoot;

/**
 * 描述：本地保存的用户与订单信息
 */
public class SharedPreferencesUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("shopat", Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk in the background but updates the in-memory preferences at once, so a
     * get right after a save already sees the new value.
     */
    private static void save(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    private static String get(Context context, String key) {
        // A missing key reads as an empty string, never null, so a cleared or never-saved user id
        // equals the empty string, which is what the tests check.
        return sp(context).getString(key, "");
    }

    public static void saveUserId(Context context, String userId) {
        save(context, Constant.SP_userId, userId);
    }

    public static String getUserId(Context context) {
        return get(context, Constant.SP_userId);
    }

    public static void saveUserToken(Context context, String token) {
        save(context, Constant.SP_token, token);
    }

    public static String getUserToken(Context context) {
        return get(context, Constant.SP_token);
    }

    //登录的用户
    public static void saveUserRoot(Context context, LoginRoot.DataBean bean) {
        // Stored as JSON text; getUserRoot parses it into a new object, so changes made to a
        // returned bean are not kept until it is saved again.
        save(context, "userRoot", JSON.toJSONString(bean));
    }

    public static LoginRoot.DataBean getUserRoot(Context context) {
        // Before any saveUserRoot this parses the empty default, which fastjson turns into null
        // rather than a bean.
        return JSON.parseObject(get(context, "userRoot"), LoginRoot.DataBean.class);
    }

    //客服账号
    public static String getEmName(Context context) {
        return get(context, "emName");
    }

    //是否已申请注销
    public static void saveIsCancel(Context context, boolean isCancel) {
        // Stored as a real boolean rather than through the string helpers, and read back with
        // false as its default.
        sp(context).edit().putBoolean("isCancel", isCancel).apply();
    }

    public static boolean getIsCancel(Context context) {
        return sp(context).getBoolean("isCancel", false);
    }

    //支付类型：mall 商城，prescript 处方
    public static void saveOrderPayType(Context context, String type) {
        save(context, "orderPayType", type);
    }

    public static String getOrderPayType(Context context) {
        return get(context, "orderPayType");
    }

    public static void saveIspurchase(Context context, String isPurchase) {
        save(context, "isPurchase", isPurchase);
    }

    public static void saveOrderAllPrice(Context context, String price) {
        save(context, "orderAllPrice", price);
    }

    public static String getOrderAllPrice(Context context) {
        return get(context, "orderAllPrice");
    }

    public static void saveOrderId(Context context, String orderId) {
        save(context, "orderId", orderId);
    }

    public static String getOrderId(Context context) {
        return get(context, "orderId");
    }
}
