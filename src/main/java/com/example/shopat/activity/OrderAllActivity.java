/*
 * Builds the all-orders screen from two OrderFragment pages, created with the arguments "0" and
 * "1" and titled "全部订单" and "本月". The pages go into a MyTitleFragmentAdapter, the TabLayout
 * mirrors the pager, and the intent's "position" extra picks the page shown first.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.shopat.R;
import com.example.shopat.adapter.MyTitleFragmentAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：全部订单：全部订单与本月两页，打开在 position 页
 */
public class OrderAllActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_all);
        setBtnBackEnable();
        setTitleTxt("全部订单");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(OrderFragment.newInstance("0"));
        fragments.add(OrderFragment.newInstance("1"));
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new MyTitleFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList("全部订单", "本月")));
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(vp);
        // A missing "position" extra falls back to page 0, the all-orders tab.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
