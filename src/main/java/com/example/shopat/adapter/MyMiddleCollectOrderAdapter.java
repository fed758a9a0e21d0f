/*
 * Binds one order row inside a user's order list: the order's fields become labelled text, its
 * numeric status becomes a status label, and a square product image is loaded. The ss value given
 * at construction sets the mode for every row. With "0" the agree/refuse bar is shown and the
 * status label hidden, and any other value does the reverse. Taps on agree, refuse and the goods
 * block go to the ItemClick callback with the row position, the bound order and the action name
 * "agree", "refuse" or "detail". If any step throws, the exception is printed and the remaining
 * steps for that row are skipped.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.MiddleCollectListRoot;
import com.example.shopat.utils.ImgUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyMiddleCollectOrderAdapter extends BaseQuickAdapter<MiddleCollectListRoot.DataBean.ListBean.OrderListBean, BaseViewHolder> {

    private Context mContext;
    private ItemClick click;
    private String ss;

    public MyMiddleCollectOrderAdapter(Context context, ItemClick click, @Nullable List<MiddleCollectListRoot.DataBean.ListBean.OrderListBean> data, String ss) {
        super(R.layout.item_middle_collect_order, data);
        this.mContext = context;
        this.click = click;
        this.ss = ss;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MiddleCollectListRoot.DataBean.ListBean.OrderListBean item) {
        try {
            // Statuses 0, 1 and 2 all take the first branch of the status label below and show
            // 审核中.
            boolean status_ds = item.getStatus() == 0 || item.getStatus() == 1 || item.getStatus() == 2;
            AutoUtils.autoSize(helper.itemView);
            // The test is ss.equals("0"), so a null ss throws here and the catch stops binding
            // this row before any text is set.
            helper.itemView.findViewById(R.id.ll_operate_order).setVisibility(ss.equals("0") ? View.VISIBLE : View.GONE);
            helper.itemView.findViewById(R.id.tv_examine_status).setVisibility(ss.equals("0") ? View.GONE : View.VISIBLE);
            // The partial-return row appears only when part_back is non-zero, but tv_refund_num
            // below is filled either way.
            helper.itemView.findViewById(R.id.ll_refund_num).setVisibility(item.getPart_back()==0?View.GONE:View.VISIBLE);
            // Traced status labels: 4 gives 被拒绝, 9 gives 退货中 and 12 gives 部分退货中. Status 8 and any
            // unlisted value, such as 13 or -1, fall through to 已完成. Insurance shows 无 when
            // getInsurance() is 0, otherwise the post_insurance amount.
            helper.setText(R.id.tv_good_name, item.getName())
                    .setText(R.id.tv_good_spec, "规格:" + item.getSpec())
                    .setText(R.id.tv_good_num, "x" + item.getTotal())
                    .setText(R.id.tv_good_price, "单价:" + item.getGoodPrice())
                    .setText(R.id.tv_collect, "收价:" + item.getShouPrice())
                    .setText(R.id.tv_out, "交价:" + item.getJiaoPrice())
                    .setText(R.id.tv_order_num, "订单号:" + item.getOrder_sn())
                    .setText(R.id.tv_fee2, "运费:" + item.getPost_fee())
                    .setText(R.id.tv_fee, "运费险:" + ((item.getInsurance() == 0) ? "无" : item.getPost_insurance()))
                    .setText(R.id.tv_refund_num, "部分退货数量:" + item.getPackBackNumber())
                    .setText(R.id.tv_examine_status, status_ds ? "审核中" :
                            (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) ? "被拒绝" :
                                    (item.getStatus() == 6) ? "待发货" :
                                            (item.getStatus() == 7) ? "待收货" :
                                                    (item.getStatus() == 8) ? "已完成" :
                                                            (item.getStatus() == 9) ? "退货中" :
                                                                    (item.getStatus() == 10) ? "退货成功" :
                                                                            (item.getStatus() == 11) ? "换货中":
                                                                                    (item.getStatus() == 12) ? "部分退货中" : "已完成")
                    .setText(R.id.tv_buyer_msg, "留言:" + (TextUtils.isEmpty(item.getBuyer_msg()) ? "无" : item.getBuyer_msg()))
                    .addOnClickListener(R.id.tv_agree)
                    .addOnClickListener(R.id.tv_refuse)
                    .addOnClickListener(R.id.ll_good_msg);
            // This runs after the text is set, so an empty or null spec hides the whole 规格 line
            // instead of showing the bare label.
            helper.itemView.findViewById(R.id.tv_good_spec).setVisibility(TextUtils.isEmpty(item.getSpec()) ? View.GONE : View.VISIBLE);
            // A View holds one OnClickListener, so setting it here replaces whatever listener
            // tv_agree had before, including one from an earlier bind of this recycled view.
            helper.itemView.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not at bind time, so it follows moves of
                    // the row. A row no longer in the adapter reports RecyclerView.NO_POSITION
                    // (-1). The item passed is the one captured at bind.
                    click.onItemClickListener(helper.getAdapterPosition(), item, "agree");
                }
            });
            helper.itemView.findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onItemClickListener(helper.getAdapterPosition(), item, "refuse");
                }
            });
            helper.itemView.findViewById(R.id.ll_good_msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onItemClickListener(helper.getAdapterPosition(), item, "detail");
                }
            });
            ImgUtils.loaderSquare(mContext, item.getImgurl(), helper.itemView.findViewById(R.id.iv_user_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The status argument carries the action name string, not the order's numeric status.
     */
    public interface ItemClick {

        void onItemClickListener(int position, MiddleCollectListRoot.DataBean.ListBean.OrderListBean bean, String status);

    }
}
