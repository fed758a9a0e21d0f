/*
 * A response holder for home page banners. Each DataBean carries an image URL along with a goods
 * id and a link URL.
 */
package com.example.shopat.root;

import java.util.List;

/**
 * 描述：首页轮播图
 */
public class BannerRoot {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * Fields stay null when the reply omits them, so a banner without goodsId or linkUrl returns
     * null from those getters.
     */
    public static class DataBean {
        private String goodsId;
        private String imgUrl;
        private String linkUrl;

        public String getGoodsId() { return goodsId; }
        public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
        public String getLinkUrl() { return linkUrl; }
        public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    }
}
