/*
 * Shows an order's logistics entries as rows, each with its name and its express_id labelled 物流号,
 * and no click handling.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.OrderLogisticListRoot;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyOrderLogisticdapter extends BaseQuickAdapter<OrderLogisticListRoot.DataBean, BaseViewHolder> {

    private Context mContext;

    public MyOrderLogisticdapter(Context context,@Nullable List<OrderLogisticListRoot.DataBean> data) {
        super(R.layout.item_order_logistic, data);
        this.mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper,  OrderLogisticListRoot.DataBean item) {
        try {
            AutoUtils.autoSize(helper.itemView);
            // The express id is appended by string concatenation, so a null id prints as the text
            // null.
            helper.setText(R.id.tv_name,item.getName())
                    .setText(R.id.tv_num,"物流号:"+item.getExpress_id());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
