package com.example.shopat.root;

import java.util.List;

/**
 * 描述：提现到账明细
 */
public class AccountDetailRoot {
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
        private String text;
        private String time;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
    }
}
