/*
 * Holds the detail of one order. DataBean carries status, order_sn, goods, money and postage
 * strings, receiver address parts, shipping code, three timestamps and buyer_msg. It also holds a
 * userList of UserListBean entries and a messageList of MessageListBean expressId wrappers. Money
 * and time values are strings, while status, insurance and each user's state are ints. Nothing in
 * these classes converts or validates a value.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：订单详情
 */
public class OrderDetailRoot {
    private int code;
    private String msg;
    /**
     * Null until set, so every read of the detail fields needs a prior null check.
     */
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String id;
        /**
         * The int values carry no meaning in this class. An unset status reads as 0 and cannot be
         * told apart from a sent 0.
         */
        private int status;
        private String order_sn;
        private String name;
        private String spec;
        /**
         * total and price_f are independent strings. Nothing here derives one field from another,
         * so any amount shown must be worked out by the caller after parsing.
         */
        private String total;
        private String price_f;
        private String imgurl;
        /**
         * kefu is held as received and may be null like any other string here.
         */
        private String kefu;
        /**
         * insurance and post_insurance differ in type: an unset insurance reads as 0, an unset
         * post_insurance as null.
         */
        private int insurance;
        private String post_insurance;
        private String post_fee;
        /**
         * The receiver is split into name, phone, province, city, county and address. Any one-line
         * address must be joined from these parts, and each part may be null.
         */
        private String receiver_name;
        private String receiver_phone;
        private String receiver_province;
        private String receiver_city;
        private String receiver_county;
        private String receiver_address;
        private String shipping_code;
        /**
         * create_at, consign_at and end_at are unparsed text. Sorting them as strings gives time
         * order only when every value uses the same fixed-width format.
         */
        private String create_at;
        private String consign_at;
        private String end_at;
        private String buyer_msg;
        /**
         * Both lists are null until set and are stored and returned by reference, not copied.
         */
        private List<UserListBean> userList;
        private List<MessageListBean> messageList;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public String getOrder_sn() { return order_sn; }
        public void setOrder_sn(String order_sn) { this.order_sn = order_sn; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getSpec() { return spec; }
        public void setSpec(String spec) { this.spec = spec; }
        public String getTotal() { return total; }
        public void setTotal(String total) { this.total = total; }
        public String getPrice_f() { return price_f; }
        public void setPrice_f(String price_f) { this.price_f = price_f; }
        public String getImgurl() { return imgurl; }
        public void setImgurl(String imgurl) { this.imgurl = imgurl; }
        public String getKefu() { return kefu; }
        public void setKefu(String kefu) { this.kefu = kefu; }
        public int getInsurance() { return insurance; }
        public void setInsurance(int insurance) { this.insurance = insurance; }
        public String getPost_insurance() { return post_insurance; }
        public void setPost_insurance(String post_insurance) { this.post_insurance = post_insurance; }
        public String getPost_fee() { return post_fee; }
        public void setPost_fee(String post_fee) { this.post_fee = post_fee; }
        public String getReceiver_name() { return receiver_name; }
        public void setReceiver_name(String receiver_name) { this.receiver_name = receiver_name; }
        public String getReceiver_phone() { return receiver_phone; }
        public void setReceiver_phone(String receiver_phone) { this.receiver_phone = receiver_phone; }
        public String getReceiver_province() { return receiver_province; }
        public void setReceiver_province(String receiver_province) { this.receiver_province = receiver_province; }
        public String getReceiver_city() { return receiver_city; }
        public void setReceiver_city(String receiver_city) { this.receiver_city = receiver_city; }
        public String getReceiver_county() { return receiver_county; }
        public void setReceiver_county(String receiver_county) { this.receiver_county = receiver_county; }
        public String getReceiver_address() { return receiver_address; }
        public void setReceiver_address(String receiver_address) { this.receiver_address = receiver_address; }
        public String getShipping_code() { return shipping_code; }
        public void setShipping_code(String shipping_code) { this.shipping_code = shipping_code; }
        public String getCreate_at() { return create_at; }
        public void setCreate_at(String create_at) { this.create_at = create_at; }
        public String getConsign_at() { return consign_at; }
        public void setConsign_at(String consign_at) { this.consign_at = consign_at; }
        public String getEnd_at() { return end_at; }
        public void setEnd_at(String end_at) { this.end_at = end_at; }
        public String getBuyer_msg() { return buyer_msg; }
        public void setBuyer_msg(String buyer_msg) { this.buyer_msg = buyer_msg; }
        public List<UserListBean> getUserList() { return userList; }
        public void setUserList(List<UserListBean> userList) { this.userList = userList; }
        public List<MessageListBean> getMessageList() { return messageList; }
        public void setMessageList(List<MessageListBean> messageList) { this.messageList = messageList; }

        /**
         * One entry per user, holding nickName, time, avator and an int state. state defaults to 0
         * when absent.
         */
        public static class UserListBean {
            private String nickName;
            private String time;
            private String avator;
            private int state;

            public String getNickName() { return nickName; }
            public void setNickName(String nickName) { this.nickName = nickName; }
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
            public String getAvator() { return avator; }
            public void setAvator(String avator) { this.avator = avator; }
            public int getState() { return state; }
            public void setState(int state) { this.state = state; }
        }

        /**
         * Wraps one expressId string, so each message entry maps to exactly one id.
         */
        public static class MessageListBean {
            private String expressId;

            public String getExpressId() { return expressId; }
            public void setExpressId(String expressId) { this.expressId = expressId; }
        }
    }
}
