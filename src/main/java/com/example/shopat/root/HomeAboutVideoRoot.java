/*
 * Holds a response made of an int code, a msg text and a list of title and url pairs. It has no
 * logic of its own, so each field keeps its Java default (0 or null) until a setter fills it, and
 * a caller must null-check getData before looping over it.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：关于我们-视频
 */
public class HomeAboutVideoRoot {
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
        private String title;
        private String url;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
