/*
 * Shows one order per row for the collect-and-hand-over order list. Each row shows the goods'
 * name, spec, count, prices, order number, fees, buyer message and picture. The constructor's type
 * string decides the row layout: with "0" the agree and refuse controls are shown and the status
 * text is hidden, and any other value shows the status instead. Taps on the agree and refuse
 * controls and on the goods block are registered with the adapter's child-click mechanism, not
 * handled here.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.MineCollectOutOrderRoot;
import com.example.shopat.utils.ImgUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyCollectOutOrderAdapter extends BaseQuickAdapter<MineCollectOutOrderRoot.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Compared with "0" on every bind. Any other value, including an empty string, selects the
     * status view.
     */
    private String type;

    public MyCollectOutOrderAdapter(Context mContext, @Nullable List<MineCollectOutOrderRoot.DataBean.ListBean> data, String type) {
        super(R.layout.item_middle_collect_order, data);
        this.mContext=mContext;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectOutOrderRoot.DataBean.ListBean item) {
        try {
            // Status codes 0 to 2 count as under review and 3 to 5 as rejected; both flags feed
            // the status text chain below.
            boolean isReviewing = item.getStatus() == 0 || item.getStatus() == 1 || item.getStatus() == 2;
            //待发货
            if (item.getStatus() == 6){}
            //待收货
            if (item.getStatus() == 7){}
            //完成
            if (item.getStatus() == 8){}
            boolean isRejected = item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5;
            // Rescales the row's view sizes to the screen through the autolayout library before
            // the content is set.
            AutoUtils.autoSize(helper.itemView);
            // A null type throws a NullPointerException here, and the catch below stops the
            // binding of that row.
            helper.itemView.findViewById(R.id.ll_operate_order).setVisibility(type.equals("0")?View.VISIBLE:View.GONE);
            helper.itemView.findViewById(R.id.tv_examine_status).setVisibility(type.equals("0")?View.GONE:View.VISIBLE);
            // A part_back of 0 hides the partial-return count; any other value shows it.
            helper.itemView.findViewById(R.id.ll_refund_num).setVisibility(item.getPart_back()==0?View.GONE:View.VISIBLE);
            // The status text is chosen in order: 0–2 under review, 3–5 rejected, then 6 to 12
            // each have their own text, and any other code falls through to "已完成". The
            // fee-insurance line tests getInsurance parsed as a double: 0 shows "无", otherwise it
            // shows getPost_insurance.
            helper
                    .setText(R.id.tv_good_name, item.getName())
                    .setText(R.id.tv_good_spec, "规格:" + item.getSpec())
                    .setText(R.id.tv_good_num, "x" + item.getTotal())
                    .setText(R.id.tv_good_price, "单价:" + item.getGoodPrice())
                    .setText(R.id.tv_collect, "收价:" + item.getShouPrice())
                    .setText(R.id.tv_out, "交价:" + item.getJiaoPrice())
                    .setText(R.id.tv_order_num, "订单号:" + item.getOrder_sn())
                    .setText(R.id.tv_fee2, "运费:" + item.getPost_fee())
                    .setText(R.id.tv_fee, "运费险:" + (Double.valueOf(item.getInsurance())==0?"无":item.getPost_insurance()))
                    .setText(R.id.tv_refund_num, "部分退货数量:" + item.getPackBackNumber())
                    .setText(R.id.tv_examine_status, isReviewing ? "审核中" : isRejected ? "被拒绝" : item.getStatus() == 6 ? "待发货" : item.getStatus() == 7 ? "待收货" : item.getStatus() == 8 ? "已完成" : item.getStatus() == 9 ? "退货中" : item.getStatus() == 10 ? "退货成功" : item.getStatus() == 11 ? "换货中" : item.getStatus() == 12 ? "部分退货中" : "已完成")
                    .setText(R.id.tv_buyer_msg, "留言:" + (TextUtils.isEmpty(item.getBuyer_msg()) ? "无" : item.getBuyer_msg()))
                    .addOnClickListener(R.id.tv_agree)
                    .addOnClickListener(R.id.tv_refuse)
                    .addOnClickListener(R.id.ll_good_msg);
            // An empty spec hides its view, even though the text with its prefix was already set
            // above.
            helper.itemView.findViewById(R.id.tv_good_spec).setVisibility(TextUtils.isEmpty(item.getSpec())?View.GONE:View.VISIBLE);
            // Loads the goods picture square into iv_user_img.
            ImgUtils.loaderSquare(mContext,item.getImgurl(),helper.itemView.findViewById(R.id.iv_user_img));
        } catch (Exception e) {
            // Failures are only printed, so a row can stay partly bound.
            e.printStackTrace();
        }
    }
}
