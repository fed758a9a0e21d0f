/*
 * Shows cart items that can no longer be bought, using the same item_cart_good layout as the
 * normal cart adapter but reshaped for this case. Each bind hides the fee, selection and quantity
 * blocks and shows a time field filled from getOpAt. Only the delete button gets a direct
 * listener, which reports "delete" through ItemClick.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.CartListRoot;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.ToastUtils;

import java.util.List;

public class MyCartInvalidGoodAdapter extends BaseQuickAdapter<CartListRoot.DataBean.CartListBean, BaseViewHolder> {
    /**
     * Fixed at construction and passed as the second callback argument for every row.
     */
    private int position;
    private ItemClick click;
    private Context mContext;

    public MyCartInvalidGoodAdapter(Context mContext, ItemClick click, @Nullable List<CartListRoot.DataBean.CartListBean> data,int position) {
        super(R.layout.item_cart_good, data);
        this.mContext=mContext;
        this.click=click;
        this.position=position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CartListRoot.DataBean.CartListBean item) {
        try {
            // The layout is shared with the normal cart rows, so the fee, selection and quantity
            // blocks must be hidden on every bind, and tv_time made visible, for these rows to
            // look different.
            helper.itemView.findViewById(R.id.ll_fee).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.iv_xz).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.ll_num).setVisibility(View.GONE);
            helper.itemView.findViewById(R.id.tv_time).setVisibility(View.VISIBLE);
            helper
                    .setText(R.id.tv_title,item.getName())
                    .setText(R.id.tv_price,"¥"+item.getPrice())
                    .setText(R.id.tv_num,item.getNum())
                    .setText(R.id.tv_spec,item.getSpec())
                    .setText(R.id.tv_time,""+item.getOpAt())
                    .addOnClickListener(R.id.iv)
                    .addOnClickListener(R.id.tv_title)
                    .addOnClickListener(R.id.iv_delete);
            ImgUtils.loaderSquare(mContext,item.getImgUrl(),helper.getView(R.id.iv));
            //删除
            helper.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picture and title are registered through addOnClickListener above but
                    // get no direct listener here. Delete is the only tap this class turns into an
                    // ItemClick callback.
                    click.onItemClickListener(helper.getAdapterPosition(),position,item,"delete");
                }
            });
        } catch (Exception e) {
            // The error message is shown as a toast and the stack trace printed; the row stays
            // partly bound.
            ToastUtils.showToast(mContext,e.getMessage());
            e.printStackTrace();
        }
    }

    public interface ItemClick{
        void onItemClickListener(int adapterPosition,int position, CartListRoot.DataBean.CartListBean item, String type);
    }
}
