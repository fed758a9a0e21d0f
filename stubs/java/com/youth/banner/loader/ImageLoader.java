// 占位实现 / stand-in for the youth banner library's ImageLoader: 轮播图每页的图片由子类装进 ImageView。
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Only displayImage is declared here, while the library's ImageLoader also supplies
 * createImageView, which makes a plain ImageView for each banner page.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
