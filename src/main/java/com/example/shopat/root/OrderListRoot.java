/*
 * Holds one page of orders grouped by month. DataBean has hasNextPage and a dataList of
 * DataListBean groups, and each group is a month label with its own list of ListBean rows. A row
 * carries id, tableName, status, goods and money strings, postage fields, all_price_f, imgurl,
 * kefu, create_at and receiver address parts. Walking a page takes two loops, groups then rows,
 * and either list may be null.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：订单列表（按月分组）
 */
public class OrderListRoot {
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
         * The flag belongs to the whole page, not to any group. Appending later pages' dataList
         * may produce two groups with the same month label, because nothing here merges them.
         */
        private boolean hasNextPage;
        /**
         * Null until set and returned by reference. Outer iteration must guard against null before
         * reaching each group's own list.
         */
        private List<DataListBean> dataList;

        public boolean isHasNextPage() { return hasNextPage; }
        public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }
        public List<DataListBean> getDataList() { return dataList; }
        public void setDataList(List<DataListBean> dataList) { this.dataList = dataList; }

        public static class DataListBean {
            /**
             * A plain label string. The payload arrives already grouped, and this class neither
             * sorts nor checks the groups.
             */
            private String month;
            /**
             * Each group's list is checked separately; a non-null dataList does not make its
             * groups' lists non-null.
             */
            private List<ListBean> list;

            public String getMonth() { return month; }
            public void setMonth(String month) { this.month = month; }
            public List<ListBean> getList() { return list; }
            public void setList(List<ListBean> list) { this.list = list; }

            public static class ListBean {
                private String id;
                private String tableName;
                /**
                 * An int defaulting to 0 when unset; this class gives its values no meaning.
                 */
                private int status;
                private String name;
                private String spec;
                /**
                 * total, price_f and all_price_f are independent strings. Nothing here derives one
                 * from another or checks that they agree.
                 */
                private String total;
                private String price_f;
                private String order_sn;
                /**
                 * insurance is an int defaulting to 0, while post_insurance and post_fee are
                 * strings defaulting to null.
                 */
                private int insurance;
                private String post_insurance;
                private String post_fee;
                private String all_price_f;
                private String imgurl;
                private String kefu;
                /**
                 * Unparsed text; string order equals time order only if every value has the same
                 * fixed-width format.
                 */
                private String create_at;
                /**
                 * The address is split into four parts. Unlike OrderDetailRoot, a row has no
                 * receiver name or phone.
                 */
                private String receiver_province;
                private String receiver_city;
                private String receiver_county;
                private String receiver_address;

                public String getId() { return id; }
                public void setId(String id) { this.id = id; }
                public String getTableName() { return tableName; }
                public void setTableName(String tableName) { this.tableName = tableName; }
                public int getStatus() { return status; }
                public void setStatus(int status) { this.status = status; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getSpec() { return spec; }
                public void setSpec(String spec) { this.spec = spec; }
                public String getTotal() { return total; }
                public void setTotal(String total) { this.total = total; }
                public String getPrice_f() { return price_f; }
                public void setPrice_f(String price_f) { this.price_f = price_f; }
                public String getOrder_sn() { return order_sn; }
                public void setOrder_sn(String order_sn) { this.order_sn = order_sn; }
                public int getInsurance() { return insurance; }
                public void setInsurance(int insurance) { this.insurance = insurance; }
                public String getPost_insurance() { return post_insurance; }
                public void setPost_insurance(String post_insurance) { this.post_insurance = post_insurance; }
                public String getPost_fee() { return post_fee; }
                public void setPost_fee(String post_fee) { this.post_fee = post_fee; }
                public String getAll_price_f() { return all_price_f; }
                public void setAll_price_f(String all_price_f) { this.all_price_f = all_price_f; }
                public String getImgurl() { return imgurl; }
                public void setImgurl(String imgurl) { this.imgurl = imgurl; }
                public String getKefu() { return kefu; }
                public void setKefu(String kefu) { this.kefu = kefu; }
                public String getCreate_at() { return create_at; }
                public void setCreate_at(String create_at) { this.create_at = create_at; }
                public String getReceiver_province() { return receiver_province; }
                public void setReceiver_province(String receiver_province) { this.receiver_province = receiver_province; }
                public String getReceiver_city() { return receiver_city; }
                public void setReceiver_city(String receiver_city) { this.receiver_city = receiver_city; }
                public String getReceiver_county() { return receiver_county; }
                public void setReceiver_county(String receiver_county) { this.receiver_county = receiver_county; }
                public String getReceiver_address() { return receiver_address; }
                public void setReceiver_address(String receiver_address) { this.receiver_address = receiver_address; }
            }
        }
    }
}
