/*
 * Binds one order row per ListBean into item_rl_order_all. It maps the numeric status to a status
 * label, button texts and button visibility, fills the price, fee and count text, and loads the
 * product image. Taps on the row's buttons and goods area go to the ItemClick given at
 * construction. MyRlOrderAllMonthAdapter builds one of these per month group and passes its own
 * ItemClick through, so rows in every month report to one receiver. Each tap reports the row's
 * current adapter position, the bound item and a string tag.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.OrderListRoot;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.ToastUtils;

import java.util.List;

/*
全部订单界面内容展示适配器
*/
public class MyRlOrderAllAdapter extends BaseQuickAdapter<OrderListRoot.DataBean.DataListBean.ListBean, BaseViewHolder> {
    /**
     * Used for image loading and for the error toast in convert.
     */
    private Context mContext;
    /**
     * Called without a null check on each tap that goes through the explicit listeners in convert,
     * so callers are expected to pass a non-null receiver.
     */
    private ItemClick click;

    /**
     * data may be null; BaseQuickAdapter then starts from an empty list.
     */
    public MyRlOrderAllAdapter(Context mContext, ItemClick click, @Nullable List<OrderListRoot.DataBean.DataListBean.ListBean> data) {
        super(R.layout.item_rl_order_all, data);
        this.mContext = mContext;
        this.click = click;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListRoot.DataBean.DataListBean.ListBean item) {
        try {
            // Statuses are grouped as 0–2 reviewing, 3–5 rejected, 6 to ship, 7 to receive and 8
            // done. Statuses 9–12 are handled only by the status label and the btn3 check below.
            boolean isReviewing = item.getStatus()==0||item.getStatus()==1||item.getStatus()==2;/*审核中*/
            boolean isToShip = item.getStatus()==6;/*待发货*/
            boolean isToReceive = item.getStatus()==7;/*待收货*/
            boolean isDone = item.getStatus()==8;/*已完成*/
            boolean isRejected = item.getStatus()==3||item.getStatus()==4||item.getStatus()==5;/*已拒绝*/

            // Only status 7 gets two button labels, 查看物流 and 确认收货. Statuses 8, 3–5, 9–12 and any
            // unknown code fall through to 删除订单 on btn1 and an empty btn2. Freight insurance shows
            // 无 when getInsurance() is 0 and the post_insurance value otherwise. Any status
            // outside 0–12 is labelled 已完成, the same as 8.
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_spec, item.getSpec())
                    .setText(R.id.tv_num, "x" + item.getTotal())
                    .setText(R.id.tv_price, "¥" + item.getPrice_f())
                    .setText(R.id.tv_btn1, isReviewing ? "" : isToShip ? "" : isToReceive ? "查看物流" : isDone ? "删除订单" : "删除订单")
                    .setText(R.id.tv_btn2, isReviewing ? "" : isToShip ? "" : isToReceive ? "确认收货" : isDone ? "" : "")
                    .setText(R.id.tv_order_create_time, "订单号:" + item.getOrder_sn())
                    .setText(R.id.tv_fee, "运费险:" + (item.getInsurance() == 0 ? "无" : item.getPost_insurance()))
                    .setText(R.id.tv_fee3, item.getPost_fee())
                    .setText(R.id.tv_order_status, isReviewing ?
                            "审核中" : isRejected ?
                            "被拒绝" : item.getStatus() == 6 ?
                            "待发货" : item.getStatus() == 7 ?
                            "待收货" : item.getStatus() == 8 ?
                            "已完成" : item.getStatus() == 9 ?
                            "退货中" : item.getStatus() == 10 ?
                            "退货成功" : item.getStatus() == 11 ?
                            "换货中" : item.getStatus() == 12 ?
                            "部分退货中" : "已完成")
                    .setBackgroundRes(R.id.tv_btn2, R.drawable.login_style8y)
                    .addOnClickListener(R.id.tv_btn1)
                    .addOnClickListener(R.id.tv_btn2)
                    .addOnClickListener(R.id.tv_btn3)
                    .addOnClickListener(R.id.ll_all)
                    .addOnClickListener(R.id.ll_good_msg)
                    .setText(R.id.tv_num2, "共" + item.getTotal() + "件商品 合计: ")
                    .setText(R.id.tv_total, item.getAll_price_f());
            /*加载商品图片*/
            ImgUtils.loaderSquare(mContext, item.getImgurl(), helper.getView(R.id.iv));
            /*判断按钮显示或隐藏*/
            if (isToReceive) {
                // Both visibilities are set in every branch because rows are recycled. Status 7
                // shows both buttons, while 8 and 3–5 show only btn1 (delete). Everything else,
                // including 0–2, 6 and 9–12, hides both, so their empty or delete texts never
                // appear.
                helper.itemView.findViewById(R.id.tv_btn1).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.tv_btn2).setVisibility(View.VISIBLE);
            } else if (isDone || isRejected) {
                helper.itemView.findViewById(R.id.tv_btn1).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.tv_btn2).setVisibility(View.GONE);
            } else {
                helper.itemView.findViewById(R.id.tv_btn1).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_btn2).setVisibility(View.GONE);
            }
            /*判断退货按钮显示或隐藏*/
            if (item.getStatus() == 9 || item.getStatus() == 10 || item.getStatus() == 11) {
                // Only statuses 9, 10 and 11 hide btn3. Every other status shows it.
                helper.itemView.findViewById(R.id.tv_btn3).setVisibility(View.GONE);
            } else {
                helper.itemView.findViewById(R.id.tv_btn3).setVisibility(View.VISIBLE);
            }
            // Listeners are recreated on every bind so each one captures the item just bound.
            // getAdapterPosition is read at tap time, so it follows moves, but it can be
            // RecyclerView.NO_POSITION (-1) while the list is updating.
            helper.itemView.findViewById(R.id.tv_btn1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onItemClickListener(helper.getAdapterPosition(), item, "btn1");
                }
            });
            helper.itemView.findViewById(R.id.tv_btn2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onItemClickListener(helper.getAdapterPosition(), item, "btn2");
                }
            });
            helper.itemView.findViewById(R.id.tv_btn3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onItemClickListener(helper.getAdapterPosition(), item, "btn3");
                }
            });
            // Taps on the goods block go out with tag goodMsg. ll_all gets no explicit listener
            // here and is only registered through addOnClickListener.
            helper.itemView.findViewById(R.id.ll_good_msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onItemClickListener(helper.getAdapterPosition(), item, "goodMsg");
                }
            });
        } catch (Exception e) {
            // Any failure while binding is shown as a toast with the exception message and then
            // logged. Binding stops at the failing step, so the row can be left partly filled.
            ToastUtils.showToast(mContext, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the screen that owns the list; the tag string is how it tells the four tapped
     * views apart.
     */
    public interface ItemClick {
        /*
        * @param position 列表位置-----------holder.getAdapterPosition()
        * @param item 列表的实体类---------OrderListRoot.DataBean.DataListBean.ListBean
        * @param tag 标志-------------------"btn1"--"btn2",--"btn3",--"goodMsg"
        * */
        void onItemClickListener(int position, OrderListRoot.DataBean.DataListBean.ListBean item, String tag);
    }
}
