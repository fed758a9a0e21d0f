// 占位实现 / stand-in for the Easemob helpdesk SDK's ChatClient: 不连客服服务。login 在本地成功并记住用户名
// （本次运行内），isLoggedInBefore 据此回答，logout 清掉；会话未读数为 0。
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * The password is ignored and onSuccess runs at once on the caller's thread, unlike the SDK,
     * which checks the account with its server and reports later.
     */
    public void login(String userName, String password, Callback callback) {
        currentUser = userName;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public static class ChatManager {
        public Conversation getConversation(String username) {
            return new Conversation();
        }
    }
}
