/*
 * Binds one row of a user's nested order list in read-only form. It shows the same labelled fields
 * and status label as the collect order rows, without agree or refuse actions. Only the goods
 * block is clickable, and its tap reaches ItemClick with the current row position, the bound order
 * and "detail". The status label is always shown, since there is no ss switch. If any step throws,
 * the exception is printed and the remaining steps for that row are skipped.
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

public class MyMiddleOutOrderAdapter extends BaseQuickAdapter<MiddleCollectListRoot.DataBean.ListBean.OrderListBean, BaseViewHolder> {
    private Context mContext;
    private ItemClick click;

    public MyMiddleOutOrderAdapter(Context context, ItemClick click, @Nullable List<MiddleCollectListRoot.DataBean.ListBean.OrderListBean> data) {
        super(R.layout.item_middle_out_order, data);
        this.mContext = context;
        this.click = click;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MiddleCollectListRoot.DataBean.ListBean.OrderListBean item) {
        try {
            // True for statuses 0 to 2, which share the 审核中 label.
            boolean status_ds = item.getStatus() == 0 || item.getStatus() == 1 || item.getStatus() == 2;


            // Hidden when part_back is 0. Any other value, including a negative one, shows the
            // partial-return count.
            helper.itemView.findViewById(R.id.ll_refund_num).setVisibility(item.getPart_back()==0?View.GONE:View.VISIBLE);

            AutoUtils.autoSize(helper.itemView);
            // Status labels: 3, 4 or 5 give 被拒绝, 6 gives 待发货, 7 gives 待收货, 10 gives 退货成功 and 11
            // gives 换货中. Status 8 and every unlisted value give 已完成. For example, status 5 fails
            // the 审核中 test and stops at the second one.
            helper.setText(R.id.tv_good_name, item.getName())
                    .setText(R.id.tv_good_spec, "规格:" + item.getSpec())
                    .setText(R.id.tv_good_num, "x" + item.getTotal())
                    .setText(R.id.tv_good_price, "单价:" + item.getGoodPrice())
                    .setText(R.id.tv_collect, "收价:" + item.getShouPrice())
                    .setText(R.id.tv_out, "交价:" + item.getJiaoPrice())
                    .setText(R.id.tv_order_num, "订单号:" + item.getOrder_sn())
                    .setText(R.id.tv_fee, "运费险:" + ((item.getInsurance() == 0) ? "无" : item.getPost_insurance()))
                    .setText(R.id.tv_fee2, "运费:" + item.getPost_fee())
                    .setText(R.id.tv_refund_num, "部分退货数量:" + item.getPackBackNumber())
                    .setText(R.id.tv_examine_status, status_ds ? "审核中" :
                            (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5) ? "被拒绝" :
                                    (item.getStatus() == 6) ? "待发货" :
                                            (item.getStatus() == 7) ? "待收货" :
                                                    (item.getStatus() == 8) ? "已完成" :
                                                            (item.getStatus() == 9) ? "退货中" :
                                                                    (item.getStatus() == 10) ? "退货成功" :
                                                                            (item.getStatus() == 11) ? "换货中" :
                                                                                    (item.getStatus() == 12) ? "部分退货中" : "已完成")
                    .setText(R.id.tv_buyer_msg, "留言:" + (TextUtils.isEmpty(item.getBuyer_msg()) ? "无" : item.getBuyer_msg()))
                    .addOnClickListener(R.id.ll_good_msg);
            // An empty or null spec hides the 规格 line that was just filled.
            helper.itemView.findViewById(R.id.tv_good_spec).setVisibility(TextUtils.isEmpty(item.getSpec()) ? View.GONE : View.VISIBLE);
            ImgUtils.loaderSquare(mContext, item.getImgurl(), helper.itemView.findViewById(R.id.iv_user_img));

            // A View keeps a single OnClickListener, so this one, set after addOnClickListener on
            // the same view, is what a tap runs.
            helper.itemView.findViewById(R.id.ll_good_msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() is read when tapped and is -1
                    // (RecyclerView.NO_POSITION) if the row has been removed by then.
                    click.onItemClickListener(helper.getAdapterPosition(), item, "detail");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has the same signature as MyMiddleCollectOrderAdapter.ItemClick but is a separate type, so a
     * listener passed to MyMiddleOutAdapter must implement this one.
     */
    public interface ItemClick {

        void onItemClickListener(int position, MiddleCollectListRoot.DataBean.ListBean.OrderListBean bean, String status);

    }
}
