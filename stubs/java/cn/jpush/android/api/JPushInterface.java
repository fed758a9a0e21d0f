// 占位实现 / stand-in for the JPush SDK's JPushInterface: 不连推送服务；deleteAlias 只是没有别名可删，什么也不做。
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /**
     * Unlike the JPush SDK, which asks its push service to remove the alias and reports the result
     * to a JPushMessageReceiver, this stub sends nothing and reports nothing.
     */
    public static void deleteAlias(Context context, int sequence) {
    }
}
