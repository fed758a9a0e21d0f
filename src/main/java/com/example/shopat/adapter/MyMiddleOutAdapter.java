/*
 * Binds the user summary rows, and each row hosts its orders through its own
 * MyMiddleOutOrderAdapter. This class never calls the ItemClick passed in. It hands it to every
 * nested adapter, so order taps from any row reach the same callback.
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
import com.example.shopat.utils.ImgUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Binds one user's summary row: totals, superior and phone, with the user's orders in
 * rv_middle_order. Taps on rl_show and ll_user_msg go to the item-child click listener registered
 * on this adapter.
 */
public class MyMiddleOutAdapter extends BaseQuickAdapter<MiddleCollectListRoot.DataBean.ListBean, BaseViewHolder> {

    /**
     * Overwritten on every convert, so after binding these refer only to the most recently bound
     * row's list and adapter.
     */
    private RecyclerView rvOrder;
    private MyMiddleOutOrderAdapter adapterOrder;
    private Context mContext;
    private MyMiddleOutOrderAdapter.ItemClick itemClick;

    public MyMiddleOutAdapter(Context context, MyMiddleOutOrderAdapter.ItemClick itemClick, @Nullable List<MiddleCollectListRoot.DataBean.ListBean> data) {
        super(R.layout.item_middle_out, data);
        this.mContext = context;
        this.itemClick = itemClick;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MiddleCollectListRoot.DataBean.ListBean item) {
        try {
            AutoUtils.autoSize(helper.itemView);
            helper.setText(R.id.tv_user_nick, item.getName())
                    .setText(R.id.tv_total_collect, "总收价:" + item.getAllShouPrice())
                    .setText(R.id.tv_total_out, "总交价:" + item.getAllJiaoPrice())
                    .setText(R.id.tv_total_fee, "总运费险:" + item.getUserPostInsurance())
                    .setText(R.id.tv_total_fee2, "总运费:" + item.getUserPostFee())
                    .setText(R.id.tv_examine_nick, item.getSuperior())
                    .setText(R.id.tv_num_all, "订单总数:" + item.getUserNumber())
                    .setText(R.id.tv_user_phone, item.getPhone())
                    .addOnClickListener(R.id.rl_show)
                    .addOnClickListener(R.id.ll_user_msg);

            ImgUtils.loaderSquare(mContext, item.getAvator(), helper.itemView.findViewById(R.id.iv_user_img));
            rvOrder = helper.itemView.findViewById(R.id.rv_middle_order);
            // A new layout manager and nested adapter are built on every bind, including rebinds
            // of recycled rows. They replace whatever the RecyclerView held for the previous user.
            rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
            // The user's getOrderList() becomes the nested adapter's data, so an empty list shows
            // no order rows.
            adapterOrder = new MyMiddleOutOrderAdapter(mContext, itemClick, item.getOrderList());
            adapterOrder.bindToRecyclerView(rvOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
