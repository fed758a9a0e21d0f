// 占位实现 / stand-in for the Easemob helpdesk SDK's IntentBuilder: 把客服号、标题、队列和访客信息放进一个打开
// 占位客服页 ChatActivity 的 Intent。
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.hyphenate.helpdesk.model.ContentFactory;

public class IntentBuilder {

    private final Intent intent;

    public IntentBuilder(Context context) {
        intent = new Intent(context, ChatActivity.class);
    }

    public IntentBuilder setServiceIMNumber(String imNumber) {
        intent.putExtra(ChatActivity.EXTRA_IM_NUMBER, imNumber);
        return this;
    }

    public IntentBuilder setTitleName(String title) {
        intent.putExtra(ChatActivity.EXTRA_TITLE, title);
        return this;
    }

    public IntentBuilder setScheduleQueue(ContentFactory.QueueIdentityInfo queue) {
        intent.putExtra(ChatActivity.EXTRA_QUEUE, queue.queueName);
        return this;
    }

    /** 聊天消息旁显示昵称；占位页没有消息，只接收 */
    public IntentBuilder setShowUserNick(boolean show) {
        return this;
    }

    public IntentBuilder setVisitorInfo(ContentFactory.VisitorInfo info) {
        intent.putExtra(ChatActivity.EXTRA_VISITOR, new String[]{
                info.nickName, info.name, info.phone, info.companyName, info.description});
        return this;
    }

    public Intent build() {
        return intent;
    }
}
