/*
 * Posts a JSON body through one shared OkHttp client and moves the reply onto the main thread.
 * There the optional progress dialog is closed, a destroyed page is skipped, and only codes 200
 * and 6667 reach CallBack.flush, while other codes toast the server's msg and a network failure
 * toasts a fixed message. Each address is passed through serverUrl before the request is built.
 */
package com.example.shopat.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 描述：网络请求。以 JSON 提交，结果在主线程交给 CallBack.flush(json, tag)；页面已销毁时不交。
 * 设置了系统属性 shopat.server（如 http://127.0.0.1:8088）时，只保留地址的路径，发往该服务器。
 */
public class HttpUtil {

    public interface CallBack {
        void flush(String json, String tag);
    }

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Every request goes through this one client, so all calls share its dispatcher and connection
     * pool; the test base class reads this field by reflection to wait for pending calls.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static void loadOk(final Activity activity, String url, String json, final CallBack callBack,
                              final String tag, boolean showLoading) {
        // The dialog exists only when showLoading is set and is null otherwise, a case dismiss
        // checks for.
        final ProgressDialog dialog = showLoading ? ProgressDialog.show(activity, null, "加载中...") : null;
        Request request = new Request.Builder().url(serverUrl(url))
                .post(RequestBody.create(JSON_TYPE, json)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.e("HttpUtil", tag + "----" + e);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss(activity, dialog);
                        if (activity.isDestroyed()) {  //页面已关，结果不再交给它
                            return;
                        }
                        ToastUtils.showToast(activity, "网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's background thread, because reading it blocks,
                // and only the finished string crosses over to the UI thread.
                final String body = response.body().string();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // dismiss runs before the destroyed check, so a page that is still live
                        // always loses its dialog, whatever the result.
                        dismiss(activity, dialog);
                        if (activity.isDestroyed()) {  //页面已关，结果不再交给它
                            return;
                        }
                        JSONObject reply = JSON.parseObject(body);
                        // getIntValue gives 0 when code is missing, which falls into the toast
                        // branch below.
                        int code = reply.getIntValue("code");
                        if (code == 200 || code == 6667) {  //6667: 账号在另一台设备登录，由页面处理
                            callBack.flush(body, tag);
                        } else {
                            ToastUtils.showToast(activity, reply.getString("msg"));
                        }
                    }
                });
            }
        });
    }

    /**
     * Keeps only the encoded path of url and puts the server property in front of it: when
     * shopat.server is set, an address with path /api/x and query id=1 becomes that server value
     * followed by /api/x, so host, port and query are dropped; when the property is unset or
     * empty, url comes back unchanged.
     */
    static String serverUrl(String url) {
        String server = System.getProperty("shopat.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        return server + uri.getEncodedPath();
    }

    private static void dismiss(Activity activity, ProgressDialog dialog) {
        if (dialog != null && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
