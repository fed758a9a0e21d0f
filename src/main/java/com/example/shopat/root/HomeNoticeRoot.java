/*
 * Holds a response whose data is a flat list of title, content and time entries with no paging
 * flag. Because several text lists reuse this one shape, adding, renaming or retyping a DataBean
 * field changes what every one of them can read.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：首页公告；官网资料、战队介绍、关于我们-图文、常见问题、意见反馈这些文字列表也用它
 */
public class HomeNoticeRoot {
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
        private String content;
        /**
         * Stored as given, with no parsing; the notice detail classes call their timestamp
         * createAt, so the two are not interchangeable by name.
         */
        private String time;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
    }
}
