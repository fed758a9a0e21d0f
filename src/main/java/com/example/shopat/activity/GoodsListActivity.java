package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.GoodsListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：商品列表（分页），点商品去详情
 */
public class GoodsListActivity extends BaseActivity {

    protected String url = Constant.Url_GetGoodsList;
    private SmartRefreshLayout srl;
    private int pageNumber = 1;
    private List<GoodsListRoot.DataBean.ListBean> data = new ArrayList<>();
    private BaseQuickAdapter<GoodsListRoot.DataBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt(getIntent().getStringExtra("className"));
        srl = (SmartRefreshLayout) findViewById(R.id.srl);
        srl.setOnRefreshLoadMoreListener(this);
        RecyclerView rl = (RecyclerView) findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<GoodsListRoot.DataBean.ListBean, BaseViewHolder>(R.layout.item_order_logistic, data) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsListRoot.DataBean.ListBean item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setText(R.id.tv_num, "￥" + Tools.format(item.getPrice()) + "  销量:" + item.getSales());
            }
        };
        adapter.bindToRecyclerView(rl);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SkipUtils.toShopDetailActivity(GoodsListActivity.this, data.get(position).getId());
            }
        });
        getData();
    }

    protected void putParams(Map<String, String> map) {
        map.put("classId", getIntent().getStringExtra("classId"));
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("pageSize", "10");
        putParams(map);
        HttpUtil.loadOk(this, url, new JSONObject(map).toString(), this, "GetGoodsList", true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        getData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        getData();
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        srl.finishRefresh(true);
        srl.finishLoadMore(true);
        GoodsListRoot root = JSON.parseObject(json, GoodsListRoot.class);
        srl.setEnableLoadMore(root.getData().isHasNextPage());
        if (pageNumber == 1) {
            data.clear();
        }
        data.addAll(root.getData().getList());
        findViewById(R.id.tv_empty).setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
