// 占位实现 / stand-in for the Easemob helpdesk SDK's Conversation: 客服服务未接入，收不到消息，未读数为 0。
package com.hyphenate.chat;

public class Conversation {
    public int unreadMessagesCount() {
        return 0;
    }
}
