/*
 * Loads an image address into an ImageView with Glide, tied to the given context; loader crops the
 * image to a circle, and loaderSquare shows it uncropped.
 */
package com.example.shopat.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 描述：图片加载（Glide）
 */
public class ImgUtils {

    public static void loader(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(iv);
    }

    public static void loaderSquare(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).into(iv);
    }
}
