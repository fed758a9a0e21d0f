/*
 * The ss string is read in two places. Here it decides whether the row's ll_operate bar is shown.
 * It is also passed to each nested MyMiddleCollectOrderAdapter, where "0" shows the per-order
 * agree and refuse bar. Every nested adapter gets the same ItemClick instance, so order actions
 * from all rows arrive at one callback.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.MiddleCollectListRoot;
import com.example.shopat.utils.ImgUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Binds a user row for search results using the collect layout, with the user's orders in
 * rv_middle_order, whose agree, refuse and detail reach the ItemClick callback. The row's own agree
 * and refuse are registered as item-child clicks. They reach the adapter's item-child listener with
 * the row position.
 */
public class MyMiddleSearchAdapter extends BaseQuickAdapter<MiddleCollectListRoot.DataBean.ListBean, BaseViewHolder> {


    /**
     * Reassigned on each convert, so these hold only the last bound row's nested list and adapter.
     */
    private RecyclerView rvOrder;
    private MyMiddleCollectOrderAdapter adapterOrder;
    private Context mContext;
    private MyMiddleCollectOrderAdapter.ItemClick itemClick;
    private String ss;
    private RelativeLayout rlShow;
    private List<MiddleCollectListRoot.DataBean.ListBean.OrderListBean> data;

    public MyMiddleSearchAdapter(Context context, MyMiddleCollectOrderAdapter.ItemClick itemClick, @Nullable List<MiddleCollectListRoot.DataBean.ListBean> data, String ss) {
        super(R.layout.item_middle_collect, data);
        this.mContext = context;
        this.itemClick = itemClick;
        this.ss = ss;
    }

    @Override
    protected void convert(BaseViewHolder helper, MiddleCollectListRoot.DataBean.ListBean item) {
        try {
            AutoUtils.autoSize(helper.itemView);
            // With any ss other than "0", this bar and the nested order operate bars are all
            // hidden, and the nested rows show their status label instead.
            helper.itemView.findViewById(R.id.ll_operate).setVisibility(ss.equals("0") ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_user_nick, item.getName())
                    .setText(R.id.tv_num_all, "订单总数:" + item.getUserNumber())
                    .setText(R.id.tv_total_collect, "总收价:" + item.getAllShouPrice())
                    .setText(R.id.tv_total_out, "总交价:" + item.getAllJiaoPrice())
                    .setText(R.id.tv_total_fee, "总运费险:" + item.getUserPostInsurance())
                    .setText(R.id.tv_total_fee2, "总运费:" + item.getUserPostFee())
                    .setText(R.id.tv_nick_superior, item.getSuperior())
                    .setText(R.id.tv_user_phone, item.getPhone())
                    .addOnClickListener(R.id.rl_show)
                    .addOnClickListener(R.id.tv_agree)
                    .addOnClickListener(R.id.tv_refuse)
                    .addOnClickListener(R.id.ll_user_msg);

            ImgUtils.loaderSquare(mContext, item.getAvator(), helper.itemView.findViewById(R.id.iv_user_img));
            rvOrder = helper.itemView.findViewById(R.id.rv_middle_order);
            // Each bind builds a new layout manager and a new nested adapter from this user's
            // orders, so a recycled row never keeps the previous user's orders.
            rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
            adapterOrder = new MyMiddleCollectOrderAdapter(mContext, itemClick, item.getOrderList(), ss);
            adapterOrder.bindToRecyclerView(rvOrder);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
