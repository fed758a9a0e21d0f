/*
 * Holds a list of DataBean records, each a messageId, a name and an express_id string. The list
 * may be empty or null.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：订单的物流列表
 */
public class OrderLogisticListRoot {
    private int code;
    private String msg;
    /**
     * A top-level list, stored and returned by reference and null until set.
     */
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String messageId;
        private String name;
        /**
         * Spelled express_id with an underscore, while OrderDetailRoot and OrderShareRoot use
         * expressId, so the same value cannot be read through one shared getter name.
         */
        private String express_id;

        public String getMessageId() { return messageId; }
        public void setMessageId(String messageId) { this.messageId = messageId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getExpress_id() { return express_id; }
        public void setExpress_id(String express_id) { this.express_id = express_id; }
    }
}
