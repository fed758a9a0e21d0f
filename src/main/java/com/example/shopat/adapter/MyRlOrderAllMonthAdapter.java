/*
 * Binds one month group per DataListBean. It shows the month and builds a vertical inner list of
 * that month's orders with a fresh MyRlOrderAllAdapter, handing it the same ItemClick so every
 * order tap reaches one receiver.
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
全部订单界面内层列表适配器
 */
public class MyRlOrderAllMonthAdapter extends BaseQuickAdapter<OrderListRoot.DataBean.DataListBean, BaseViewHolder> {
    //内层
    private Context mContext;
    /**
     * Overwritten on every convert, as is rvOrder, so each only refers to the inner list of the
     * row bound last.
     */
    private MyRlOrderAllAdapter adapterOrder;
    private List<MiddleCollectListRoot.DataBean.ListBean.OrderListBean> data;
    private MyRlOrderAllAdapter.ItemClick itemClick;
    private RecyclerView rvOrder;
    public MyRlOrderAllMonthAdapter(Context mContext, MyRlOrderAllAdapter.ItemClick itemClick, @Nullable List<OrderListRoot.DataBean.DataListBean> data) {
        super(R.layout.item_rl_order_all_month, data);
        this.mContext = mContext;
        this.itemClick = itemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListRoot.DataBean.DataListBean item) {
        try {
            // Scales the inflated row with the autolayout library before it is filled.
            AutoUtils.autoSize(helper.itemView);
            helper.setText(R.id.tv_month, item.getMonth());
            /*内层RecyclerView设置*/
            rvOrder = helper.itemView.findViewById(R.id.rv_order);
            LinearLayoutManager gm = new LinearLayoutManager(mContext);
            rvOrder.setLayoutManager(gm);
            // The inner list neither takes focus nor scrolls on its own, which leaves scrolling to
            // the outer list.
            rvOrder.setFocusable(false);
            rvOrder.setNestedScrollingEnabled(false);
            // A new layout manager and adapter are made on every bind, replacing whatever the
            // recycled row held. Errors here are only logged, with no toast.
            adapterOrder = new MyRlOrderAllAdapter(mContext, itemClick, item.getList());
            adapterOrder.bindToRecyclerView(rvOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
