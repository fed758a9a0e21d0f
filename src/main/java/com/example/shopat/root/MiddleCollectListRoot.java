/*
 * Carries one page of orders grouped by person: code and msg, then a DataBean with a hasNextPage
 * flag and a list of ListBean groups. Each group holds one person's details, four group-level
 * amounts and an orderList of OrderListBean rows. A reader walks the list and then each group's
 * orderList, and either may be null. All money values are Strings, and nothing here recomputes or
 * cross-checks them, so group totals and per-order amounts agree only if whatever fills them makes
 * them agree.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：收单/交单列表（按提交人分组）
 */
public class MiddleCollectListRoot {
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
     * hasNextPage is a primitive, so an unset flag reads false and looks like the last page.
     */
    public static class DataBean {
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() { return hasNextPage; }
        public void setHasNextPage(boolean hasNextPage) { this.hasNextPage = hasNextPage; }
        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        /**
         * One group: a person's identity and contact fields, their totals and their orders.
         */
        public static class ListBean {
            /**
             * memberUserId and to_user are two separate String ids; this class does not relate one
             * to the other.
             */
            private String memberUserId;
            private String to_user;
            private String time;
            private String name;
            private String phone;
            /**
             * Names such as avator are kept as they stand, and the accessors match them.
             */
            private String avator;
            private String superior;
            /**
             * A String, so parse it before using it as a count.
             */
            private String userNumber;
            /**
             * allShouPrice and allJiaoPrice are not derived from orderList here. To check
             * allShouPrice against its orders, parse each order's shouPrice and add them: for
             * example, "10.50" and "4.50" give 15.00.
             */
            private String allShouPrice;
            private String allJiaoPrice;
            /**
             * userPostInsurance and userPostFee likewise sit beside the per-order post_insurance
             * and post_fee without being summed from them.
             */
            private String userPostInsurance;
            private String userPostFee;
            /**
             * May be null when never set, so check before iterating.
             */
            private List<OrderListBean> orderList;

            public String getMemberUserId() { return memberUserId; }
            public void setMemberUserId(String memberUserId) { this.memberUserId = memberUserId; }
            public String getTo_user() { return to_user; }
            public void setTo_user(String to_user) { this.to_user = to_user; }
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getAvator() { return avator; }
            public void setAvator(String avator) { this.avator = avator; }
            public String getSuperior() { return superior; }
            public void setSuperior(String superior) { this.superior = superior; }
            public String getUserNumber() { return userNumber; }
            public void setUserNumber(String userNumber) { this.userNumber = userNumber; }
            public String getAllShouPrice() { return allShouPrice; }
            public void setAllShouPrice(String allShouPrice) { this.allShouPrice = allShouPrice; }
            public String getAllJiaoPrice() { return allJiaoPrice; }
            public void setAllJiaoPrice(String allJiaoPrice) { this.allJiaoPrice = allJiaoPrice; }
            public String getUserPostInsurance() { return userPostInsurance; }
            public void setUserPostInsurance(String userPostInsurance) { this.userPostInsurance = userPostInsurance; }
            public String getUserPostFee() { return userPostFee; }
            public void setUserPostFee(String userPostFee) { this.userPostFee = userPostFee; }
            public List<OrderListBean> getOrderList() { return orderList; }
            public void setOrderList(List<OrderListBean> orderList) { this.orderList = orderList; }

            /**
             * One order row. Its fields match MineCollectOutOrderRoot.DataBean.ListBean by name,
             * except insurance, which is an int here and a String there. Copying a row across
             * therefore needs Integer.parseInt or String.valueOf.
             */
            public static class OrderListBean {
                private String id;
                /**
                 * tableName is carried as a plain String; this class does not use it.
                 */
                private String tableName;
                /**
                 * status and part_back are ints, so unset values read 0; this class gives their
                 * values no meaning.
                 */
                private int status;
                private int part_back;
                private String name;
                private String spec;
                /**
                 * total, goodPrice, shouPrice and jiaoPrice are Strings kept exactly as set. "5"
                 * and "5.00" are different text, so equals on them is not a numeric comparison.
                 */
                private String total;
                private String goodPrice;
                private String shouPrice;
                private String jiaoPrice;
                /**
                 * A String, so leading zeros and long digit runs stay intact.
                 */
                private String order_sn;
                private String post_fee;
                /**
                 * An int, unlike post_insurance next to it, which is a String.
                 */
                private int insurance;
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
                public int getInsurance() { return insurance; }
                public void setInsurance(int insurance) { this.insurance = insurance; }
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
}
