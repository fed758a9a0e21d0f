/*
 * Reuses the paged product list for a name search by swapping the URL and sending the intent's
 * name instead of a class id.
 */
package com.example.shopat.activity;

import android.os.Bundle;

import com.example.shopat.utils.Constant;

import java.util.Map;

/**
 * 描述：商品搜索列表：名称含 name 的商品（分页），点商品去详情
 */
public class GoodsListSearchActivity extends GoodsListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate because that call already sends the first request using url.
        url = Constant.Url_GetGoodsSearchList;
        super.onCreate(savedInstanceState);
        setTitleTxt("商品搜索列表");
    }

    @Override
    protected void putParams(Map<String, String> map) {
        map.put("name", getIntent().getStringExtra("name"));
    }
}
