/*
 * Carries one page of system notices: code and msg, then a DataBean with the notice rows and a
 * hasNextPage flag. Each row has title, createAt and content, the same three fields as the
 * single-notice detail, but here they arrive in a list.
 */
package com.example.shopat.root;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：系统通知列表
 */
public class HomeSystemNoticeRoot {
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
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() { return hasNextPage; }
        public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        /**
         * Only this row type implements Serializable, so one notice can be handed on through Java
         * serialization while the wrapping classes cannot. It declares no serialVersionUID, so the
         * JVM derives one from the class shape, and adding or renaming a field makes rows
         * serialized earlier fail to read back.
         */
        public static class ListBean implements Serializable {
            private String title;
            private String createAt;
            private String content;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getCreateAt() { return createAt; }
            public void setCreateAt(String createAt) { this.createAt = createAt; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
        }
    }
}
