/*
 * Lists the user's past feedback by reusing HomeOfficialActivity with its own endpoint. setRow is
 * overridden so each row shows the content on top and its time below.
 */
package com.example.shopat.activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.HomeNoticeRoot;
import com.example.shopat.utils.Constant;

/**
 * 描述：意见反馈列表：一行是内容与时间
 */
public class MineSuggestListActivity extends HomeOfficialActivity {

    public MineSuggestListActivity() {
        this("意见反馈列表", Constant.Url_GetMineSuggestList, "GetMineSuggestList");
    }

    /**
     * The protected constructor lets subclasses reuse this row layout with another title, endpoint
     * and tag.
     */
    protected MineSuggestListActivity(String title, String url, String tag) {
        super(title, url, tag);
    }

    @Override
    protected void setRow(BaseViewHolder helper, HomeNoticeRoot.DataBean item) {
        helper.setText(R.id.tv_title, item.getContent()).setText(R.id.tv_content, item.getTime());
    }
}
