/*
 * DataBean holds avator, name and times, all as text with no parsing. data stays null until set,
 * so a response without a DataBean has nothing to show.
 */
package com.example.shopat.root;

/**
 * 描述：新订单提示
 */
public class OrderTipRoot {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String avator;
        private String name;
        /**
         * times is a string; any numeric or time use requires parsing it first.
         */
        private String times;

        public String getAvator() { return avator; }
        public void setAvator(String avator) { this.avator = avator; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTimes() { return times; }
        public void setTimes(String times) { this.times = times; }
    }
}
