/*
 * A response holder for goods detail. data is a single DataBean with images, sale info, spec and
 * param strings, and productList, which has one ProductListBean per purchasable combination.
 * PopupColor reads productList from this reply and picks a product by comparing its spec with the
 * joined selection string. It then bounds the quantity by that product's stock. Missing numeric
 * keys leave the primitive fields at 0, and missing lists and strings leave them null.
 */
package com.example.shopat.root;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：商品详情
 */
public class GoodDetailRoot {
    private int code;
    private String msg;
    /**
     * A single object here, not a list; getData().getProductList() is the path PopupColor.flush
     * takes.
     */
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String goodsId;
        private String name;
        /**
         * An int code whose values are not interpreted in this class.
         */
        private int category;
        private String spikeEnd;
        private List<String> banner;
        private List<String> goodsImg;
        private String numSale;
        private String level;
        /**
         * Goods-level postage and price as doubles; each product also carries its own price and
         * postFee.
         */
        private double postFee;
        private double price;
        /**
         * spec and param are plain strings here, while PopupColor and PopupDetail take parsed
         * lists of SpecRoot and ParamRoot.
         */
        private String spec;
        private String param;
        /**
         * PopupColor searches this list from the start on every value tap and takes the first
         * entry whose spec matches.
         */
        private List<ProductListBean> productList;
        private List<DetailImgsBean> detailImgs;

        public String getGoodsId() { return goodsId; }
        public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getCategory() { return category; }
        public void setCategory(int category) { this.category = category; }
        public String getSpikeEnd() { return spikeEnd; }
        public void setSpikeEnd(String spikeEnd) { this.spikeEnd = spikeEnd; }
        public List<String> getBanner() { return banner; }
        public void setBanner(List<String> banner) { this.banner = banner; }
        public List<String> getGoodsImg() { return goodsImg; }
        public void setGoodsImg(List<String> goodsImg) { this.goodsImg = goodsImg; }
        public String getNumSale() { return numSale; }
        public void setNumSale(String numSale) { this.numSale = numSale; }
        public String getLevel() { return level; }
        public void setLevel(String level) { this.level = level; }
        public double getPostFee() { return postFee; }
        public void setPostFee(double postFee) { this.postFee = postFee; }
        public double getPrice() { return price; }
        public void setPrice(double price) { this.price = price; }
        public String getSpec() { return spec; }
        public void setSpec(String spec) { this.spec = spec; }
        public String getParam() { return param; }
        public void setParam(String param) { this.param = param; }
        public List<ProductListBean> getProductList() { return productList; }
        public void setProductList(List<ProductListBean> productList) { this.productList = productList; }
        public List<DetailImgsBean> getDetailImgs() { return detailImgs; }
        public void setDetailImgs(List<DetailImgsBean> detailImgs) { this.detailImgs = detailImgs; }

        /**
         * Serializable, so the chosen product can go into a Bundle or Intent extra.
         */
        public static class ProductListBean implements Serializable {
            private String id;
            private String goodId;
            private String name;
            /**
             * Must use the same "name:value*name:value" form that PopupColor builds, order
             * included, or no selection will ever match this product.
             */
            private String spec;
            /**
             * Bounds the quantity in PopupColor; a stock of 0 forces the quantity to 1 and blocks
             * every increment.
             */
            private int stock;
            private int buyNum;
            /**
             * The price PopupColor shows through Tools.format; price_group and price_market are
             * further prices stored alongside it.
             */
            private double price;
            private double price_group;
            private double price_market;
            private double postFee;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getGoodId() { return goodId; }
            public void setGoodId(String goodId) { this.goodId = goodId; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getSpec() { return spec; }
            public void setSpec(String spec) { this.spec = spec; }
            public int getStock() { return stock; }
            public void setStock(int stock) { this.stock = stock; }
            public int getBuyNum() { return buyNum; }
            public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
            public double getPrice() { return price; }
            public void setPrice(double price) { this.price = price; }
            public double getPrice_group() { return price_group; }
            public void setPrice_group(double price_group) { this.price_group = price_group; }
            public double getPrice_market() { return price_market; }
            public void setPrice_market(double price_market) { this.price_market = price_market; }
            public double getPostFee() { return postFee; }
            public void setPostFee(double postFee) { this.postFee = postFee; }
        }

        /**
         * Wraps one detail image URL; its key is lower-case imgurl, unlike imgUrl in the other
         * beans.
         */
        public static class DetailImgsBean implements Serializable {
            private String imgurl;

            public String getImgurl() { return imgurl; }
            public void setImgurl(String imgurl) { this.imgurl = imgurl; }
        }
    }
}
