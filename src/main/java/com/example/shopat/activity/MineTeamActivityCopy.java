/*
 * Team screen with two tabs, all members and direct members, each a fragment in a ViewPager. It
 * also requests the team size. When the reply arrives, the title is rewritten to include the
 * count.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyTitleFragmentAdapter;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.fragment.MineTeamAllFragment;
import com.example.shopat.fragment.MineTeamDirectlyFragment;
import com.example.shopat.root.MineTeamNumRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：我的团队
 */
public class MineTeamActivityCopy extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the income-account layout, which must contain the vp and tab views looked up
        // below.
        setContentView(R.layout.activity_mine_income_account);
        setBtnBackEnable();
        setTitleTxt("我的团队");
        ViewPager vp = findViewById(R.id.vp);
        List<Fragment> list = new ArrayList<>();
        list.add(MineTeamAllFragment.newInstance());
        list.add(MineTeamDirectlyFragment.newInstance());
        // The fragment list and title list pair by index, so "全部" labels the all-members fragment
        // and "直属" the direct one.
        vp.setAdapter(new MyTitleFragmentAdapter(getSupportFragmentManager(), list, Arrays.asList("全部", "直属")));
        ((TabLayout) findViewById(R.id.tab)).setupWithViewPager(vp);
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        HttpUtil.loadOk(this, Constant.Url_GetMineTeamNum, new JSONObject(map).toString(), this, "GetMineTeamNum", false);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // Example: a data value of 12 turns the title into "我的团队(12人)".
        setTitleTxt("我的团队(" + JSON.parseObject(json, MineTeamNumRoot.class).getData() + "人)");
    }
}
