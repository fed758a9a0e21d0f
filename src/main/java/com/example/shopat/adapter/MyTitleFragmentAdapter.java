/*
 * Feeds a ViewPager from a prebuilt list of Fragments, titled from titles at the same index. The
 * count comes from the fragment list, so titles needs at least as many entries.
 */
package com.example.shopat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 描述：带标题的 ViewPager 适配器，每页一个 Fragment
 */
public class MyTitleFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;
    private List<String> titles;

    public MyTitleFragmentAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance; FragmentPagerAdapter asks only when it holds no fragment
        // for that position.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
