/*
 * Binds one month group per DataListBean for the reviewing screen. It shows the month and fills a
 * vertical inner list with a new MyRlOrderExamineAdapter built from that month's orders. The
 * ItemClick handed to each inner adapter comes either from the caller or, with the shorter
 * constructor, from the Context itself.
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

/*
审核中列表内层列表适配器
 */
public class MyRlOrderExamineMonthAdapter extends BaseQuickAdapter<OrderListRoot.DataBean.DataListBean, BaseViewHolder> {
    //内层
    private Context mContext;
    /**
     * Replaced on each convert, as is rvOrder, so both only point to the last bound row's inner
     * list.
     */
    private MyRlOrderExamineAdapter adapterOrder;
    private List<MiddleCollectListRoot.DataBean.ListBean.OrderListBean> data;
    private MyRlOrderExamineAdapter.ItemClick itemClick;
    private RecyclerView rvOrder;
    /**
     * Lets a screen that implements MyRlOrderExamineAdapter.ItemClick pass just itself as the
     * Context.
     */
    public MyRlOrderExamineMonthAdapter(Context mContext, @Nullable List<OrderListRoot.DataBean.DataListBean> data) {
        super(R.layout.item_rl_order_all_month, data);
        this.mContext = mContext;
        //没有传回调时，由实现了它的页面接收点击
        this.itemClick = mContext instanceof MyRlOrderExamineAdapter.ItemClick ? (MyRlOrderExamineAdapter.ItemClick) mContext : null;
    }
    public MyRlOrderExamineMonthAdapter(Context mContext, MyRlOrderExamineAdapter.ItemClick itemClick, @Nullable List<OrderListRoot.DataBean.DataListBean> data) {
        super(R.layout.item_rl_order_all_month, data);
        this.mContext = mContext;
        this.itemClick = itemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListRoot.DataBean.DataListBean item) {
        try {
            // Rows are scaled by the autolayout library before any text is set.
            AutoUtils.autoSize(helper.itemView);
            helper.setText(R.id.tv_month, item.getMonth());
            /*内层RecyclerView设置*/
            rvOrder = helper.itemView.findViewById(R.id.rv_order);
            LinearLayoutManager gm = new LinearLayoutManager(mContext);
            rvOrder.setLayoutManager(gm);
            // Focus and nested scrolling are turned off so the inner list does not scroll by
            // itself inside the outer one.
            rvOrder.setFocusable(false);
            rvOrder.setNestedScrollingEnabled(false);
            // A fresh adapter is made on each bind and replaces the recycled row's old one.
            // Failures here are only logged.
            adapterOrder = new MyRlOrderExamineAdapter(mContext, itemClick, item.getList());
            adapterOrder.bindToRecyclerView(rvOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
