/*
 * Shows three tabs, each holding a MiddleCollectFragment created with status argument "0", "1" or
 * "2" in the same order as the tab titles. The TabLayout and ViewPager are wired both ways. The
 * selected tab's index is kept in ss as a string, and a tap on the search icon sends it to one of
 * two search screens: the collect search for tab 0 and the out search for the others.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.adapter.MyTitleFragmentAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.fragment.MiddleCollectFragment;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：收单
 */
public class MineExamineCollectActivity extends BaseActivity {

    private TextView tvRight;
    private TabLayout tabLayout;
    private ViewPager vp;
    private ArrayList<String> titles;
    /**
     * The order must match the fragments added below, because setupWithViewPager takes each tab's
     * title from the adapter by position.
     */
    private String[] homeTabTxts = {"待收单", "已收单", "已驳回"};
    private ArrayList<Fragment> list;
    private MyTitleFragmentAdapter titleAdapter;
    private ImageView iv_right_icon;
    /**
     * Starts as "0" to match the first page, which is selected at start.
     */
    private String ss = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income_account);
        init();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("收单");
        tvRight = findViewById(R.id.tv_right_text);
        tabLayout = findViewById(R.id.tab);
        vp = findViewById(R.id.vp);
        iv_right_icon = findViewById(R.id.iv_right_icon2);
        iv_right_icon.setVisibility(View.VISIBLE);
        iv_right_icon.setImageResource(R.mipmap.search_white);
        iv_right_icon.setOnClickListener(this);
        tvRight.setOnClickListener(this);


        titles = new ArrayList<>();
        list = new ArrayList<>();
        for (int i = 0; i < homeTabTxts.length; i++) {
            titles.add(homeTabTxts[i]);
        }
        // The argument given to each fragment matches its tab index, so index 1 gets "1".
        list.add(MiddleCollectFragment.newInstance("0"));
        list.add(MiddleCollectFragment.newInstance("1"));
        list.add(MiddleCollectFragment.newInstance("2"));

        titleAdapter = new MyTitleFragmentAdapter(getSupportFragmentManager(), list, titles);
        vp.setAdapter(titleAdapter);
        vp.setOffscreenPageLimit(3);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp));
        // setupWithViewPager rebuilds the tabs from the adapter, using the titles list.
        tabLayout.setupWithViewPager(vp);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition(), true);
                // Swiping also selects the matching tab through the page-change listener, so ss
                // follows both taps and swipes.
                switch (tab.getPosition()) {
                    case 0:
                        ss = "0";
                        break;
                    case 1:
                        ss = "1";
                        break;
                    case 2:
                        ss = "2";
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        vp.setCurrentItem(0);
        // This later call sets the limit to 2, and it replaces the earlier 3; with three pages,
        // every page still stays within two of the current one.
        vp.setOffscreenPageLimit(2);
    }

    @Override
    public void onClick(View view) {
        Tools.closeJp(this);
        switch (view.getId()) {
            case R.id.iv_right_icon2:
                // On the first tab the search is the collect search; on tab 1 or 2 it is the out
                // search, with "1" or "2" passed along.
                if (ss.equals("0")) {
                    SkipUtils.toMiddleCollectSearchActivity(this, ss);
                } else {
                    SkipUtils.toMiddleOutSearchActivity(this,ss);
                }
                break;
        }
    }


    private void initData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        JSONObject jsonObject = new JSONObject(map);
        String params = jsonObject.toString();
        // Posts the user id with the tag "GetIncomeDate".
        HttpUtil.loadOk(this, "https://shop-api.example/api/orderCom/profit", params, this, "GetIncomeDate", true);
    }

    @Override
    public void flush(String content, String tag) {
        // Every response goes to the base class; this class adds no handling for any tag.
        super.flush(content, tag);
        switch (tag) {

        }
    }

}
