// 占位实现 / stand-in for the Easemob helpdesk SDK's ContentFactory: 造出客服队列信息和访客信息（链式填写的
// 昵称、姓名、电话、公司、描述），交给 IntentBuilder 放进打开客服页的 Intent。
package com.hyphenate.helpdesk.model;

public class ContentFactory {

    public static QueueIdentityInfo createQueueIdentityInfo(String queueName) {
        return new QueueIdentityInfo(queueName);
    }

    /** 在给定的访客信息上继续填写；给 null 时新建一份 */
    public static VisitorInfo createVisitorInfo(VisitorInfo info) {
        return info == null ? new VisitorInfo() : info;
    }

    public static class QueueIdentityInfo {
        public final String queueName;

        QueueIdentityInfo(String queueName) {
            this.queueName = queueName;
        }
    }

    public static class VisitorInfo {
        public String nickName, name, phone, companyName, description;

        public VisitorInfo nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public VisitorInfo name(String name) {
            this.name = name;
            return this;
        }

        public VisitorInfo phone(String phone) {
            this.phone = phone;
            return this;
        }

        public VisitorInfo companyName(String companyName) {
            this.companyName = companyName;
            return this;
        }

        public VisitorInfo description(String description) {
            this.description = description;
            return this;
        }
    }
}
