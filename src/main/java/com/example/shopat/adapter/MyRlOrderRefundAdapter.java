/*
 * Binds one refund or exchange order line into the order-row layout, which is shared with the
 * search adapter, fixing which buttons show and filling its text from the item. Instances are
 * created per month row by the month adapter, which passes in the month row's position. Taps on
 * tv_btn2, tv_btn4 and tv_btn5 go to the ItemClick callback with that outer position, the inner
 * row position and a flag naming the button. The other listed views are only registered through
 * addOnClickListener.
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

public class MyRlOrderRefundAdapter extends BaseQuickAdapter<OrderListRoot.DataBean.DataListBean.ListBean, BaseViewHolder> {
    private ItemClick click;
    /**
     * Position of the enclosing month row, fixed at construction; it is not refreshed if the outer
     * rows later move.
     */
    private int adapterPosition;

    private Context mContext;

    public MyRlOrderRefundAdapter(Context mContext, ItemClick click, @Nullable List<OrderListRoot.DataBean.DataListBean.ListBean> data, int adapterPosition) {
        super(R.layout.item_rl_order_all, data);
        this.mContext = mContext;
        this.click = click;
        this.adapterPosition = adapterPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListRoot.DataBean.DataListBean.ListBean item) {
        try {
            // Visibility is set on every bind because the layout is shared and rows are recycled;
            // this adapter always hides the order total, btn1 and btn3, and shows fee2, btn2, btn4
            // and btn5.
            helper.itemView.findViewById(R.id.ll_order_total).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.tv_fee2).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.tv_btn1).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.tv_btn2).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.tv_btn3).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.tv_btn4).setVisibility(View.VISIBLE);
            helper.itemView.findViewById(R.id.tv_btn5).setVisibility(View.VISIBLE);
            // Quantity and price get prefixes, so a total of 3 shows "x3". The insurance line
            // shows "无" when getInsurance() is 0 and the post_insurance value otherwise.
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_spec, item.getSpec())
                    .setText(R.id.tv_num, "x" + item.getTotal())
                    .setText(R.id.tv_price, "¥" + item.getPrice_f())
                    .setText(R.id.tv_btn2, "联系客服")
                    .setText(R.id.tv_order_create_time, "订单号:" + item.getOrder_sn())
                    //【订单状态】9退货中||10退货成功||11换货中||else部分退货中

                    .setText(R.id.tv_order_status,
                            item.getStatus() == 9 ? "退货中" :
                                    item.getStatus() == 10 ? "退货成功" :
                                            item.getStatus() == 11 ? "换货中" : "部分退货中")


                    .setBackgroundRes(R.id.tv_btn2, R.drawable.login_style8y)
                    .addOnClickListener(R.id.tv_btn1)
                    .addOnClickListener(R.id.tv_btn2)
                    .addOnClickListener(R.id.tv_btn4)
                    .addOnClickListener(R.id.tv_btn5)
                    .addOnClickListener(R.id.ll_all)
                    .addOnClickListener(R.id.ll_good_msg)

                    .setText(R.id.tv_fee2, "运费险:" + (item.getInsurance() == 0 ? "无" : item.getPost_insurance()))
                    .setText(R.id.tv_fee3, "运费:" + (item.getPost_fee()))//tv_fee3 运费
                    .setText(R.id.tv_num2, "共" + item.getTotal() + "件商品 合计: ")
                    .setText(R.id.tv_total, item.getAll_price_f());

            // Loads the item image into the square image view using the context passed to the
            // constructor.
            ImgUtils.loaderSquare(mContext, item.getImgurl(), helper.getView(R.id.iv));

            //联系客服
            helper.itemView.findViewById(R.id.tv_btn2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The inner position is read at click time rather than bind time, so it
                    // follows later moves; RecyclerView reports NO_POSITION (-1) if the row has
                    // already been removed.
                    click.onItemClickListener(adapterPosition, helper.getAdapterPosition(), item, "btn2");
                }
            });

            helper.itemView.findViewById(R.id.tv_btn4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same routing as btn2; the receiver tells the buttons apart only by the flag
                    // string.
                    click.onItemClickListener(adapterPosition, helper.getAdapterPosition(), item, "btn4");
                }
            });
            helper.itemView.findViewById(R.id.tv_btn5).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onItemClickListener(adapterPosition, helper.getAdapterPosition(), item, "btn5");
                }
            });


        } catch (Exception e) {
            // A failure partway through leaves the row partly bound; the exception message, which
            // may be null, is shown as a toast and the stack trace is printed.
            ToastUtils.showToast(mContext, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * pPosition is the month row's position given at construction, cPosition the line's position
     * inside that month, and flag is "btn2", "btn4" or "btn5".
     */
    public interface ItemClick {
        void onItemClickListener(int pPosition, int cPosition, OrderListRoot.DataBean.DataListBean.ListBean bean, String flag);
    }
}
