// 占位实现 / stand-in for the Easemob helpdesk SDK's Callback: 登录等操作的结果回调。
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
