/*
 * data is a list of DataBean groups, and each group holds a cartList of CartListBean lines. A line
 * carries name, spec, num, price, two postage strings, msg, message, imgurl and an int isSel.
 * Quantity and money are strings, so totals need parsing, and isSel is an int, not a boolean.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：确认订单的商品
 */
public class OrderCreateListRoot {
    private int code;
    private String msg;
    /**
     * Unlike most envelopes here, data is a top-level list. It may be empty or null, and both
     * cases need handling before iterating.
     */
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * Null until set, so each group needs its own null check before its lines are read.
         */
        private List<CartListBean> cartList;

        public List<CartListBean> getCartList() { return cartList; }
        public void setCartList(List<CartListBean> cartList) { this.cartList = cartList; }

        public static class CartListBean {
            private String name;
            private String spec;
            /**
             * num and price are text. For example, "2" and "9.90" must be parsed before a line
             * total of 19.80 can be worked out, and a null or non-numeric value makes that parse
             * fail.
             */
            private String num;
            private String price;
            private String post_insurance;
            private String post_fee;
            /**
             * msg and message are two separate fields, and nothing here links them or copies one
             * into the other.
             */
            private String msg;
            private String message;
            private String imgurl;
            /**
             * An int that defaults to 0 when unset, so a missing value reads the same as a sent 0.
             */
            private int isSel;

            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getSpec() { return spec; }
            public void setSpec(String spec) { this.spec = spec; }
            public String getNum() { return num; }
            public void setNum(String num) { this.num = num; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getPost_insurance() { return post_insurance; }
            public void setPost_insurance(String post_insurance) { this.post_insurance = post_insurance; }
            public String getPost_fee() { return post_fee; }
            public void setPost_fee(String post_fee) { this.post_fee = post_fee; }
            public String getMsg() { return msg; }
            public void setMsg(String msg) { this.msg = msg; }
            public String getMessage() { return message; }
            public void setMessage(String message) { this.message = message; }
            public String getImgurl() { return imgurl; }
            public void setImgurl(String imgurl) { this.imgurl = imgurl; }
            public int getIsSel() { return isSel; }
            public void setIsSel(int isSel) { this.isSel = isSel; }
        }
    }
}
