/*
 * Carries one page of a title list: code and msg at the top, then a DataBean holding the page's
 * items and whether another page follows. Nothing here fetches or merges pages, so a caller paging
 * through results has only isHasNextPage to tell it when to stop.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：文章列表
 */
public class HomeArticleListRoot {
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
        /**
         * A primitive boolean, so an unset flag reads as false, which looks the same as the last
         * page.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() { return hasNextPage; }
        public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public static class ListBean {
            private String title;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
        }
    }
}
