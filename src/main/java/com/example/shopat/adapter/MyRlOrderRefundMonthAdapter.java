/*
 * Lists refund orders grouped by month: each row shows the month label and hosts a vertical inner
 * RecyclerView. Each inner list is bound to a new MyRlOrderRefundAdapter over that month's items,
 * sharing one ItemClick. rvOrder and adapterOrder are overwritten on every bind, so they refer
 * only to the row bound most recently.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.MiddleCollectListRoot;
import com.example.shopat.root.OrderListRoot;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyRlOrderRefundMonthAdapter extends BaseQuickAdapter<OrderListRoot.DataBean.DataListBean, BaseViewHolder> {
    private RecyclerView rvOrder;
    private MyRlOrderRefundAdapter adapterOrder;
    private MyRlOrderRefundAdapter.ItemClick itemClick;
    private Context mContext;
    private String ss;
    private List<MiddleCollectListRoot.DataBean.ListBean.OrderListBean> data;
    public MyRlOrderRefundMonthAdapter(Context mContext, MyRlOrderRefundAdapter.ItemClick itemClick, @Nullable List<OrderListRoot.DataBean.DataListBean> data) {
        super(R.layout.item_rl_order_all_month, data);
        this.mContext = mContext;
        this.itemClick = itemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListRoot.DataBean.DataListBean item) {
        try {
            // Rescales the row's view sizes with the AutoUtils layout helper before binding.
            AutoUtils.autoSize(helper.itemView);
            helper.setText(R.id.tv_month, item.getMonth());
            rvOrder = helper.itemView.findViewById(R.id.rv_order);
            LinearLayoutManager gm = new LinearLayoutManager(mContext);
            rvOrder.setLayoutManager(gm);
            rvOrder.setFocusable(false);
            // Disabling nested scrolling lets the outer list handle all scrolling, so the inner
            // list lays out its full height instead of scrolling on its own.
            rvOrder.setNestedScrollingEnabled(false);
            // A fresh inner adapter is built on every bind, and the outer row position captured
            // here is what its callbacks report as pPosition.
            adapterOrder = new MyRlOrderRefundAdapter(mContext, itemClick,item.getList(),helper.getAdapterPosition());
            adapterOrder.bindToRecyclerView(rvOrder);

        } catch (Exception e) {
            // Failures are only printed, so a row can appear with a missing or stale inner list.
            e.printStackTrace();
        }
    }

}
