/*
 * Full-screen image pager. It takes the "images" list and a start "position" from the intent. It
 * builds an inline PagerAdapter that makes one ImageView per page and loads the URL into it, then
 * jumps to the start page.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.utils.ImgUtils;

import java.util.ArrayList;

/**
 * 描述：查看图片：左右翻看 images，从 position 张开始
 */
public class MyLookImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_look_img);
        setBtnBackEnable();
        setTitleTxt("查看图片");
        // The list is final so the anonymous adapter can capture it; a launch without the extra
        // makes getCount throw.
        final ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is the ImageView itself, so matching is by identity with what
                // instantiateItem returned.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(mContext);
                ImgUtils.loaderSquare(mContext, images.get(position), iv);
                // The view must be attached here; ViewPager only shows what instantiateItem adds
                // to the container.
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches pages that ViewPager releases, so only the current and nearby pages
                // stay attached.
                container.removeView((View) object);
            }
        });
        // This is called after setAdapter so a page count exists. The default of 0 opens the first
        // image, and ViewPager clamps an out-of-range position.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
