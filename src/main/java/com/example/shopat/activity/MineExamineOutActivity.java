/*
 * Shipping-point overview that pages through per-user groups of outgoing orders. Each group row
 * can expand its nested order list. It reuses the search layout with the input hidden, so
 * tv_search opens the separate search screen with an empty ss instead. Child clicks toggle a row's
 * order list and arrow icon. Taps on a nested order, reported through
 * MyMiddleOutOrderAdapter.ItemClick, open that order's detail.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.adapter.MyMiddleOutAdapter;
import com.example.shopat.adapter.MyMiddleOutOrderAdapter;
import com.example.shopat.base.BaseListActivity;
import com.example.shopat.root.MiddleCollectListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SkipUtils;

import org.json.JSONObject;

/**
 * 描述：发货点
 */
public class MineExamineOutActivity extends BaseListActivity<MiddleCollectListRoot.DataBean.ListBean>
        implements MyMiddleOutOrderAdapter.ItemClick {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_middle_search_out);
        setBtnBackEnable();
        setTitleTxt("发货点");
        findViewById(R.id.et_search).setVisibility(View.GONE);
        findViewById(R.id.tv_search).setOnClickListener(this);
        // This activity is passed to the adapter for nested order clicks and is also set as its
        // child-click listener, which drives the expand toggle below.
        setList(new MyMiddleOutAdapter(mContext, this, data));
        adapter.setOnItemChildClickListener(this);
        getData();
    }

    @Override
    protected void getData() {
        // Only the base paging parameters are sent; no search or filter fields are added on this
        // page.
        HttpUtil.loadOk(this, Constant.Url_GetMiddleOutTotal, new JSONObject(pageParams("10")).toString(), this, "GetMiddleOutTotal", true);
    }

    @Override
    public void onClick(View view) {
        SkipUtils.toMiddleOutSearchActivity(this, "");
    }

    //订单明细：展开或收起该用户的订单
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The open or closed state lives only in this row's views, not in the data list.
        View rv = adapter.getViewByPosition(position, R.id.rv_middle_order);
        // show is true when the order list is currently hidden, so each tap flips it. The arrow
        // turns up when the list is open and down when it is closed.
        boolean show = rv.getVisibility() != View.VISIBLE;
        rv.setVisibility(show ? View.VISIBLE : View.GONE);
        ((ImageView) adapter.getViewByPosition(position, R.id.iv_show)).setImageResource(show ? R.mipmap.up_sanjiao_grey : R.mipmap.down_sanjiao_grey);
    }

    @Override
    public void onItemClickListener(int position, MiddleCollectListRoot.DataBean.ListBean.OrderListBean bean, String status) {
        SkipUtils.toMiddleDetailActivity(this, bean.getId(), bean.getTableName());
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        MiddleCollectListRoot root = JSON.parseObject(json, MiddleCollectListRoot.class);
        showPage(root.getData().isHasNextPage(), root.getData().getList());
    }
}
