/*
 * Draws an order's review trail: each reviewer's nickname, time and avatar, plus a state label
 * coloured by the state value, with a connector view iv between entries. The connector is hidden
 * on the last row, checked against the list passed to the constructor. A binding exception is
 * printed and also shown to the user as a toast with its message.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.OrderDetailRoot;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.ToastUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyOrderExamineAdapter extends BaseQuickAdapter<OrderDetailRoot.DataBean.UserListBean, BaseViewHolder> {

    private Context mContext;
    private List<OrderDetailRoot.DataBean.UserListBean> data;

    public MyOrderExamineAdapter(Context context, @Nullable List<OrderDetailRoot.DataBean.UserListBean> data) {
        super(R.layout.item_order_examine, data);
        this.mContext = context;
        this.data = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailRoot.DataBean.UserListBean item) {
        try {
            AutoUtils.autoSize(helper.itemView);
            // State 0 shows 未审核 in grey_7d, 1 shows 审核通过 in green, 2 shows 被拒绝 in red, and any
            // other value shows 未知, also in red. The connector iv is green only for state 1, and
            // every other state uses grey_d5.
            helper.setText(R.id.tv_user_nick, item.getNickName())
                    .setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_status, (item.getState() == 0) ? "未审核" : (item.getState() == 1) ? "审核通过" : (item.getState() == 2) ? "被拒绝" : "未知")
                    .setTextColor(R.id.tv_status, mContext.getResources().getColor((item.getState() == 0) ? R.color.grey_7d : (item.getState() == 1) ? R.color.green : (item.getState() == 2) ? R.color.red : R.color.red))
                    .setBackgroundColor(R.id.iv, mContext.getResources().getColor((item.getState() == 1) ? R.color.green : (item.getState() == 2) ? R.color.grey_d5 : R.color.grey_d5));
            // Compares with the constructor's list. With three entries, position 2 equals 3 - 1 so
            // iv is gone, while positions 0 and 1 keep it. A null list throws here and is reported
            // by the toast.
            helper.itemView.findViewById(R.id.iv).setVisibility(data.size() - 1 == helper.getAdapterPosition() ? View.GONE : View.VISIBLE);
            ImgUtils.loaderSquare(mContext, item.getAvator(), helper.getView(R.id.iv_user_img));
        } catch (Exception e) {
            ToastUtils.showToast(mContext, e.getMessage());
            e.printStackTrace();
        }
    }
}
