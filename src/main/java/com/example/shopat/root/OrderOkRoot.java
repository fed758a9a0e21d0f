/*
 * DataBean holds an id and a total, both strings. total is text, so any amount taken from it must
 * be parsed first. data stays null until set, so check it before reading id.
 */
package com.example.shopat.root;

/**
 * 描述：创建订单的结果：订单 id 与合计
 */
public class OrderOkRoot {
    private int code;
    private String msg;
    /**
     * Null until setData runs; reading getId without a check can throw NullPointerException.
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
        private String total;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTotal() { return total; }
        public void setTotal(String total) { this.total = total; }
    }
}
