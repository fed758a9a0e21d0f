/*
 * Carries one page of product rows: code and msg, then a DataBean with the rows and a hasNextPage
 * flag. Each row holds an id, name, image url, price and sales. More than one list reuses this
 * shape, so a field change here reaches all of them. The numeric fields are primitives, so a row
 * with no price or sales reads 0.0 or 0, never null.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：首页推荐商品；商品列表（分类与搜索）也用它
 */
public class HomeRecommendListRoot {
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

        public static class ListBean {
            private String id;
            private String name;
            /**
             * Kept as a raw String; nothing here checks that it is a well-formed URL.
             */
            private String imgurl;
            /**
             * A double, so sums pick up binary rounding: for example, 0.1 + 0.2 yields
             * 0.30000000000000004. Round to two places before showing a total.
             */
            private double price;
            private int sales;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getImgurl() { return imgurl; }
            public void setImgurl(String imgurl) { this.imgurl = imgurl; }
            public double getPrice() { return price; }
            public void setPrice(double price) { this.price = price; }
            public int getSales() { return sales; }
            public void setSales(int sales) { this.sales = sales; }
        }
    }
}
