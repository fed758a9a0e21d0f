/*
 * Public fields with no accessors; callers read and write them directly.
 */
package com.example.shopat.root;

/**
 * 描述：首页轮播的一页
 */
public class LoopBean {
    public String url;
    public String linkurl;
    public String text;
    public String goodId;
    public int position;
}
