/*
 * Carries one page of order rows: code and msg, then a DataBean with a hasNextPage flag and a flat
 * list of ListBean rows. A row has the same fields as MiddleCollectListRoot's OrderListBean,
 * except that insurance is a String here and an int there. Every amount is a String kept exactly
 * as set, and nothing here sums or checks them.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：提交人的订单记录
 */
public class MineCollectOutOrderRoot {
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
         * One order row; unlike the grouped list, no person details or group totals come with it.
         */
        public static class ListBean {
            private String id;
            /**
             * Carried as a plain String; this class does not use it.
             */
            private String tableName;
            /**
             * status and part_back are ints, so unset values read 0, and this class gives their
             * values no meaning.
             */
            private int status;
            private int part_back;
            private String name;
            private String spec;
            /**
             * Amounts are Strings, so "5" and "5.00" differ under equals. Compare them after
             * parsing instead: new BigDecimal("5").compareTo(new BigDecimal("5.00")) returns 0.
             */
            private String total;
            private String goodPrice;
            private String shouPrice;
            private String jiaoPrice;
            /**
             * A String, so leading zeros and long digit runs survive intact.
             */
            private String order_sn;
            private String post_fee;
            /**
             * A String here, so code moving rows to or from the grouped list's int insurance must
             * convert, for example with Integer.parseInt("1") and String.valueOf(1).
             */
            private String insurance;
            /**
             * post_fee and post_insurance are both Strings; nothing here adds them to any total.
             */
            private String post_insurance;
            /**
             * Kept as a plain String exactly as set.
             */
            private String packBackNumber;
            /**
             * Free text that may be empty or null.
             */
            private String buyer_msg;
            private String imgurl;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getTableName() { return tableName; }
            public void setTableName(String tableName) { this.tableName = tableName; }
            public int getStatus() { return status; }
            public void setStatus(int status) { this.status = status; }
            public int getPart_back() { return part_back; }
            public void setPart_back(int part_back) { this.part_back = part_back; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getSpec() { return spec; }
            public void setSpec(String spec) { this.spec = spec; }
            public String getTotal() { return total; }
            public void setTotal(String total) { this.total = total; }
            public String getGoodPrice() { return goodPrice; }
            public void setGoodPrice(String goodPrice) { this.goodPrice = goodPrice; }
            public String getShouPrice() { return shouPrice; }
            public void setShouPrice(String shouPrice) { this.shouPrice = shouPrice; }
            public String getJiaoPrice() { return jiaoPrice; }
            public void setJiaoPrice(String jiaoPrice) { this.jiaoPrice = jiaoPrice; }
            public String getOrder_sn() { return order_sn; }
            public void setOrder_sn(String order_sn) { this.order_sn = order_sn; }
            public String getPost_fee() { return post_fee; }
            public void setPost_fee(String post_fee) { this.post_fee = post_fee; }
            public String getInsurance() { return insurance; }
            public void setInsurance(String insurance) { this.insurance = insurance; }
            public String getPost_insurance() { return post_insurance; }
            public void setPost_insurance(String post_insurance) { this.post_insurance = post_insurance; }
            public String getPackBackNumber() { return packBackNumber; }
            public void setPackBackNumber(String packBackNumber) { this.packBackNumber = packBackNumber; }
            public String getBuyer_msg() { return buyer_msg; }
            public void setBuyer_msg(String buyer_msg) { this.buyer_msg = buyer_msg; }
            public String getImgurl() { return imgurl; }
            public void setImgurl(String imgurl) { this.imgurl = imgurl; }
        }
    }
}
