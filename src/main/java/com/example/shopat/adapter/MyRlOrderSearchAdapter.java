/*
 * Binds order search results into the same order-row layout as the refund adapter, deriving
 * everything from the numeric status. Status 0–2 means under review, 3–5 rejected, 6 awaiting
 * shipment, 7 awaiting receipt and 8 completed, while 9–12 are return or exchange states. The
 * status picks the label, the text of the first two buttons and which buttons are visible. Taps
 * are only registered through addOnClickListener.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.OrderListRoot;
import com.example.shopat.root.OrderSearchListRoot;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.ToastUtils;

import java.util.List;

public class MyRlOrderSearchAdapter extends BaseQuickAdapter<OrderSearchListRoot.DataBean, BaseViewHolder> {
    private Context mContext;

    public MyRlOrderSearchAdapter(Context mContext, @Nullable List<OrderSearchListRoot.DataBean> data) {
        super(R.layout.item_rl_order_all, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSearchListRoot.DataBean item) {
        try {

            boolean isNeed = item.getStatus() == 0 || item.getStatus() == 1 || item.getStatus() == 2;//审核中，按钮不显示
            boolean isTHZ = item.getStatus() == 6;//待发货
            boolean isDSH = item.getStatus() == 7;//待收货
            boolean isCG = item.getStatus() == 8;//已完成
            boolean isBTXS = false;//3、4、5：被拒绝
            if (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) {
                isBTXS = true;
            }
            // Status 7 sets btn1 to "查看物流" and btn2 to "确认收货"; status 3 falls through to "删除订单"
            // and an empty btn2. Statuses 9–12 also get "删除订单" text, but the visibility block
            // below hides that button. Any status outside 0–12 is labelled "已完成".
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_spec, item.getSpec())
                    .setText(R.id.tv_num, "x" + item.getTotal())
                    .setText(R.id.tv_price, "¥" + item.getPrice_f())
                    //第一个按钮：7显示查看物流，0、1、2、6不显示，其余显示删除订单
                    .setText(R.id.tv_btn1,
                            isNeed ? "" : isTHZ ? "" : isDSH ? "查看物流" : isCG ? "删除订单" : "删除订单")
                    //第二个按钮：只有7显示确认收货
                    .setText(R.id.tv_btn2,
                            isNeed ? "" : isTHZ ? "" : isDSH ? "确认收货" : isCG ? "" : "")
                    .setText(R.id.tv_order_create_time, "订单号:" + item.getOrder_sn())
                    .setText(R.id.tv_fee, "运费险:" + (item.getInsurance() == 0 ? "无" : item.getPost_insurance()))
                    .setText(R.id.tv_fee3, item.getPost_fee())
                    .setText(R.id.tv_order_status,
                            isNeed ? "审核中" : isBTXS ? "被拒绝" : item.getStatus() == 6 ? "待发货" :
                                    item.getStatus() == 7 ? "待收货" : item.getStatus() == 8 ? "已完成" :
                                            item.getStatus() == 9 ? "退货中" :
                                                    item.getStatus() == 10 ? "退货成功" :
                                                            item.getStatus() == 11 ? "换货中" :
                                                                    item.getStatus() == 12 ? "部分退货中" : "已完成")
                    .setBackgroundRes(R.id.tv_btn2, R.drawable.login_style8y)
                    .addOnClickListener(R.id.tv_btn1)
                    .addOnClickListener(R.id.tv_btn2)
                    .addOnClickListener(R.id.tv_btn3)
                    .addOnClickListener(R.id.ll_all)
                    .addOnClickListener(R.id.ll_good_msg)
                    .setText(R.id.tv_num2, "共" + item.getTotal() + "件商品 合计: ")
                    .setText(R.id.tv_total, item.getAll_price_f());
            ImgUtils.loaderSquare(mContext, item.getImgurl(), helper.getView(R.id.iv));
            // Status 7 shows both buttons, status 8 or 3–5 shows only btn1, and all others,
            // including 0–2, 6, 9–12 and unknown codes, hide both. Each branch sets both views
            // because recycled rows keep their earlier visibility.
            if (isDSH) {
                helper.itemView.findViewById(R.id.tv_btn1).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.tv_btn2).setVisibility(View.VISIBLE);
            } else if (isCG || isBTXS) {
                helper.itemView.findViewById(R.id.tv_btn1).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.tv_btn2).setVisibility(View.GONE);
            } else {
                helper.itemView.findViewById(R.id.tv_btn1).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_btn2).setVisibility(View.GONE);

            }
            // Refund and exchange statuses 9, 10 and 11 hide tv_btn3; the others show it.
            if (item.getStatus() == 9 || item.getStatus() == 10 || item.getStatus() == 11) {
                helper.itemView.findViewById(R.id.tv_btn3).setVisibility(View.GONE);
            } else {
                helper.itemView.findViewById(R.id.tv_btn3).setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // Binding errors are shown as a toast with the exception message and printed, leaving
            // the row partly bound.
            ToastUtils.showToast(mContext, e.getMessage());
            e.printStackTrace();
        }
    }

    public interface ItemClick {
        /**
         * Unlike the refund adapter's callback, this one carries a single position and a refund
         * line bean.
         */
        void onItemClickListener(int pPosition, OrderListRoot.DataBean.DataListBean.ListBean bean, String flag);
    }
}
