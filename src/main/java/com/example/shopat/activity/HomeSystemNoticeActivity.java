/*
 * Shows system notices as a list of title and creation time; tapping one opens its detail with the
 * whole notice bean. getData requests pages with "20" passed to pageParams, and flush passes each
 * page and its has-next flag to showPage, which fills the shared data list. Loading more by
 * scrolling is switched off once the refresh layout is set up.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseListActivity;
import com.example.shopat.root.HomeSystemNoticeRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SkipUtils;

import org.json.JSONObject;

/**
 * 描述：系统通知
 */
public class HomeSystemNoticeActivity extends BaseListActivity<HomeSystemNoticeRoot.DataBean.ListBean> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt("系统通知");
        setList(new BaseQuickAdapter<HomeSystemNoticeRoot.DataBean.ListBean, BaseViewHolder>(R.layout.item_home_txt, data) {
            @Override
            protected void convert(BaseViewHolder helper, HomeSystemNoticeRoot.DataBean.ListBean item) {
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getCreateAt());
            }
        });
        setSmartRefreshLayout(srl, "GongGao");
        // Load-more is turned off on the same layout that setSmartRefreshLayout has just set up.
        srl.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped bean itself rather than an id.
                SkipUtils.toNoticeDetailActivity(HomeSystemNoticeActivity.this, data.get(position));
            }
        });
        getData();
    }

    @Override
    protected void getData() {
        // Only paging parameters are sent; unlike the other screens, no user id is added here.
        HttpUtil.loadOk(this, Constant.Url_GetSystemNotice, new JSONObject(pageParams("20")).toString(), this, "GetSystemNotice", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        HomeSystemNoticeRoot root = JSON.parseObject(json, HomeSystemNoticeRoot.class);
        showPage(root.getData().isHasNextPage(), root.getData().getList());
    }
}
