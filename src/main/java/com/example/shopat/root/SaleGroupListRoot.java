/*
 * Maps a paged group-buy product reply, where code and msg give the status and data holds one page
 * of products with a hasNextPage flag.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：团购商品
 */
public class SaleGroupListRoot {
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
         * False when absent from the reply, so a missing flag ends paging.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() { return hasNextPage; }
        public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        /**
         * One product row; fields the reply leaves out stay null, or 0.0 for price_group.
         */
        public static class ListBean {
            private String id;
            private String name;
            private String imgurl;
            /**
             * Unlike the text amounts in the other beans this is a double, so it can go straight
             * to Tools.format, where 5 becomes 5.00.
             */
            private double price_group;
            /**
             * endTime is kept as the server's text, so any countdown must parse it first.
             */
            private String endTime;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImgurl() { return imgurl; }
            public void setImgurl(String imgurl) { this.imgurl = imgurl; }
            public double getPrice_group() { return price_group; }
            public void setPrice_group(double price_group) { this.price_group = price_group; }
            public String getEndTime() { return endTime; }
            public void setEndTime(String endTime) { this.endTime = endTime; }
        }
    }
}
