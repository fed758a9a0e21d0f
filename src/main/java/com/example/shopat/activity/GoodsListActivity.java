/*
 * Paged product list for one class id; tapping a row opens that product's detail. getData merges
 * the paging parameters from pageParams with the fields from putParams and posts them to url.
 * flush hands each page and its has-next flag to showPage. url and putParams are the two points a
 * subclass changes to query a different list.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseListActivity;
import com.example.shopat.root.HomeRecommendListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.Tools;

import org.json.JSONObject;

import java.util.Map;

/**
 * 描述：商品列表（分页），点商品去详情
 */
public class GoodsListActivity extends BaseListActivity<HomeRecommendListRoot.DataBean.ListBean> {

    /**
     * Read in getData, which onCreate calls, so a subclass must set it before calling
     * super.onCreate.
     */
    protected String url = Constant.Url_GetGoodsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        // The title comes from the intent's className extra.
        setTitleTxt(getIntent().getStringExtra("className"));
        setList(new BaseQuickAdapter<HomeRecommendListRoot.DataBean.ListBean, BaseViewHolder>(R.layout.item_order_logistic, data) {
            @Override
            protected void convert(BaseViewHolder helper, HomeRecommendListRoot.DataBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_num, "￥" + Tools.format(item.getPrice()) + "  销量:" + item.getSales());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the shared data list that showPage fills.
                SkipUtils.toShopDetailActivity(GoodsListActivity.this, data.get(position).getId());
            }
        });
        getData();
    }

    protected void putParams(Map<String, String> map) {
        map.put("classId", getIntent().getStringExtra("classId"));
    }

    @Override
    protected void getData() {
        // The whole request is rebuilt on each call, so putParams runs for every page.
        Map<String, String> map = pageParams("10");
        putParams(map);
        HttpUtil.loadOk(this, url, new JSONObject(map).toString(), this, "GetGoodsList", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        HomeRecommendListRoot root = JSON.parseObject(json, HomeRecommendListRoot.class);
        // The list and the has-next flag both come from the data object of the reply.
        showPage(root.getData().isHasNextPage(), root.getData().getList());
    }
}
