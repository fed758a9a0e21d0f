/*
 * Pages a fixed list of ready-made Views, each titled by the string at the same index in titles.
 * getCount uses only list, so titles needs at least as many entries.
 */
package com.example.shopat.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 描述：带标题的 ViewPager 适配器，每页一个 View
 */
public class MyTitleAdapter extends PagerAdapter {

    private List<View> list;
    private List<String> titles;

    public MyTitleAdapter(List<View> list, List<String> titles) {
        this.list = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the View itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A View can have only one parent, so destroyItem has to remove it before this adds it
        // again.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
