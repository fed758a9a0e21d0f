/*
 * A response holder for the cart. code and msg describe the reply, and data is a list of DataBean,
 * each wrapping its own cartList of CartListBean lines. Every line keeps price, num and post_fee
 * as strings, so any total over the cart must parse them first. The beans are Serializable, so a
 * single line or a whole DataBean can go into a Bundle or Intent extra.
 */
package com.example.shopat.root;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：购物车列表
 */
public class CartListRoot {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean implements Serializable {
        private List<CartListBean> cartList;

        public List<CartListBean> getCartList() { return cartList; }
        public void setCartList(List<CartListBean> cartList) { this.cartList = cartList; }

        /**
         * One cart line holding goods id, name, spec text, price, quantity, postage, image URL and
         * opAt, all as the server's strings.
         */
        public static class CartListBean implements Serializable {
            private String id;
            private String goodsId;
            private String name;
            private String price;
            private String num;
            private String spec;
            private String post_fee;
            private String imgUrl;
            private String opAt;
            /**
             * A primitive boolean, so it starts false when the reply has no such key; setXz can
             * change it afterwards.
             */
            private boolean xz;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getGoodsId() { return goodsId; }
            public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getNum() { return num; }
            public void setNum(String num) { this.num = num; }
            public String getSpec() { return spec; }
            public void setSpec(String spec) { this.spec = spec; }
            public String getPost_fee() { return post_fee; }
            public void setPost_fee(String post_fee) { this.post_fee = post_fee; }
            public String getImgUrl() { return imgUrl; }
            public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
            public String getOpAt() { return opAt; }
            public void setOpAt(String opAt) { this.opAt = opAt; }
            public boolean isXz() { return xz; }
            public void setXz(boolean xz) { this.xz = xz; }
        }
    }
}
