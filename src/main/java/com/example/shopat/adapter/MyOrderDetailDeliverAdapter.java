/*
 * Lists an order's shipment tracking numbers, one numbered line per shipment, with a copy button
 * reported as an item-child click.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.OrderDetailRoot;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyOrderDetailDeliverAdapter extends BaseQuickAdapter<OrderDetailRoot.DataBean.MessageListBean, BaseViewHolder> {

    private Context mContext;

    public MyOrderDetailDeliverAdapter(Context context,@Nullable List<OrderDetailRoot.DataBean.MessageListBean> data) {
        super(R.layout.item_order_detail_deliver, data);
        this.mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderDetailRoot.DataBean.MessageListBean item){
        try {
            AutoUtils.autoSize(helper.itemView);
            // The label number is the adapter position plus one, so the first shipment at position
            // 0 reads 物流单号1： followed by its express id.
            helper.setText(R.id.tv_deliver_num,"物流单号"+(helper.getAdapterPosition()+1)+"："+item.getExpressId())
                    .addOnClickListener(R.id.tv_copy_deliver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
