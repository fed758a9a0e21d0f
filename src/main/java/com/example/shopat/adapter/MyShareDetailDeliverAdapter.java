/*
 * Lists the express tracking numbers of a shared order, labelling each with a 1-based index and
 * registering its copy button as a child click view.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.OrderShareRoot;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyShareDetailDeliverAdapter extends BaseQuickAdapter<OrderShareRoot.DataBean.MessageListBean, BaseViewHolder> {
    private Context mContext;

    public MyShareDetailDeliverAdapter(Context mContext, @Nullable List<OrderShareRoot.DataBean.MessageListBean> data) {
        super(R.layout.item_order_detail_deliver, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderShareRoot.DataBean.MessageListBean item) {
        try {
            AutoUtils.autoSize(helper.itemView);
            // The index is the adapter position plus one, so the first row reads "物流单号1：" followed
            // by its express id.
            helper.setText(R.id.tv_deliver_num, "物流单号" + (helper.getAdapterPosition() + 1) + "：" + item.getExpressId())
                    .addOnClickListener(R.id.tv_copy_deliver);
        } catch (Exception e) {
            // Errors are only printed, leaving the row unfilled.
            e.printStackTrace();
        }
    }
}
