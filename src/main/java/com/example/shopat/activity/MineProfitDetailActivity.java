/*
 * Lists the profit records behind one entry picked on a profit list, for a given date. The chosen
 * item and the history date arrive in the intent. getData builds paged parameters with the item's
 * id as toUser and the date as searchTime, and flush passes each page and its hasNextPage flag to
 * showPage.
 */
package com.example.shopat.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.adapter.MyProfitDetailAdapter;
import com.example.shopat.base.BaseListActivity;
import com.example.shopat.root.ProfitDetailListRoot;
import com.example.shopat.root.ProfitListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：收益详情
 */
public class MineProfitDetailActivity extends BaseListActivity<ProfitDetailListRoot.DataBean.ListBean> {

    private ProfitListRoot.DataBean.ListBean bean;
    private String historyDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt("收益详情");
        bean = (ProfitListRoot.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        historyDate = getIntent().getStringExtra("historyDate");
        // The adapter is given the base class's shared data list, so rows put there by showPage
        // appear in the list.
        setList(new MyProfitDetailAdapter(mContext, data));
        // Pull-to-refresh is turned off, so getData is the only way rows get loaded.
        srl.setEnableRefresh(false);
        getData();
    }

    @Override
    protected void getData() {
        // Pages here hold 20 rows, twice the team screen's size.
        Map<String, String> map = pageParams("20");
        // bean must be non-null; a launch without the "bean" extra throws a NullPointerException
        // here.
        map.put("toUser", bean.getId());
        map.put("searchTime", historyDate);
        HttpUtil.loadOk(this, Constant.Url_GetProfitDetailList, new JSONObject(map).toString(), this, "GetProfitDetailList", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        ProfitDetailListRoot root = JSON.parseObject(json, ProfitDetailListRoot.class);
        showPage(root.getData().isHasNextPage(), root.getData().getList());
    }
}
