/*
 * Lets the banner library load each page image through ImgUtils.loaderSquare.
 */
package com.example.shopat.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载：每页的图片地址交给 ImgUtils 加载
 */
public class PicassoImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImgUtils.loaderSquare(context, (String) path, imageView);
    }
}
