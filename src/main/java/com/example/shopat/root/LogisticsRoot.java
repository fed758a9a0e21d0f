/*
 * Holds a response whose data is a list of time and context entries. They stay in whatever order
 * they were set, since nothing here sorts them.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：一个包裹的物流轨迹
 */
public class LogisticsRoot {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String time;
        /**
         * Named context, not content as in the notice classes, so its accessor is getContext.
         */
        private String context;

        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public String getContext() { return context; }
        public void setContext(String context) { this.context = context; }
    }
}
