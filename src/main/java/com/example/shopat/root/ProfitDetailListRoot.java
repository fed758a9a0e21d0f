/*
 * Maps a paged profit-detail reply, where code and msg carry the server status and data holds one
 * page of rows plus hasNextPage, which tells the caller whether another page can be requested.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：利润明细
 */
public class ProfitDetailListRoot {
    /**
     * HttpUtil hands a reply to the page only when this is 200 or 6667, so pages never see a bean
     * carrying any other code.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * The list field stays null when the reply leaves it out, because only setList ever assigns
     * it.
     */
    public static class DataBean {
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() { return hasNextPage; }
        public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        /**
         * One profit row; total, price and createAt stay as the server's text, so any arithmetic
         * or date handling must parse them first.
         */
        public static class ListBean {
            private String name;
            private String spec;
            private String total;
            private String price;
            private String createAt;
            private String imgurl;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getSpec() { return spec; }
            public void setSpec(String spec) { this.spec = spec; }
            public String getTotal() { return total; }
            public void setTotal(String total) { this.total = total; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getCreateAt() { return createAt; }
            public void setCreateAt(String createAt) { this.createAt = createAt; }
            public String getImgurl() { return imgurl; }
            public void setImgurl(String imgurl) { this.imgurl = imgurl; }
        }
    }
}
