/*
 * Paged list of the next tier under one team member, whose id comes from the intent. getData asks
 * for pages of 10 with that id. flush passes each page and its hasNextPage flag to showPage.
 * Unlike the profit detail screen, pull-to-refresh is not turned off here.
 */
package com.example.shopat.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyMineTeamAdapter;
import com.example.shopat.base.BaseListActivity;
import com.example.shopat.root.MineTeamRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：下一级团队
 */
public class MineTeamDetailActivity extends BaseListActivity<MineTeamRoot.DataBean.ListBean> {

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt("下一级团队");
        id = getIntent().getStringExtra("id");
        // The adapter shares the base class's data list, which showPage fills.
        setList(new MyMineTeamAdapter(mContext, data));
        getData();
    }

    @Override
    protected void getData() {
        Map<String, String> map = pageParams("10");
        map.put("id", id);
        HttpUtil.loadOk(this, Constant.Url_GetMineTeam, new JSONObject(map).toString(), this, "GetMineTeam", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        MineTeamRoot root = JSON.parseObject(json, MineTeamRoot.class);
        showPage(root.getData().isHasNextPage(), root.getData().getList());
    }
}
