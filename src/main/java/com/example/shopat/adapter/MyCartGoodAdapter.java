/*
 * Shows each cart item in the item_cart_good layout and turns taps into ItemClick callbacks.
 * Binding fills in the name, the price with a ¥ prefix, the quantity, the spec, and a shipping fee
 * equal to post_fee times the quantity. It also picks the selection, minus and plus icons from the
 * item's state. Each tappable view passes the row's current adapter position, the fixed
 * constructor position, the item and a type string ("xz", "reduce", "add", "delete", "detail" or
 * "num"). Any failure while binding, such as a quantity that is not a number, is caught and shown
 * as a toast.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.CartListRoot;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.ToastUtils;
import com.example.shopat.utils.Tools;

import java.util.List;

public class MyCartGoodAdapter extends BaseQuickAdapter<CartListRoot.DataBean.CartListBean, BaseViewHolder> {
    /**
     * Set once in the constructor and shared by every row; it is passed unchanged as the second
     * argument of each callback.
     */
    private int position;
    private ItemClick click;
    private Context mContext;

    public MyCartGoodAdapter(Context mContext, ItemClick click, @Nullable List<CartListRoot.DataBean.CartListBean> data,int position) {
        super(R.layout.item_cart_good, data);
        this.mContext=mContext;
        this.click=click;
        this.position=position;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CartListRoot.DataBean.CartListBean item) {
        try {
            // The fee is Double.valueOf(post_fee) * Integer.valueOf(num) before Tools.format; for
            // post_fee "5.5" and num "3" that is 16.5. The chain ends on getView, so the last
            // setClickable applies to the minus button, which stays active only when the quantity
            // is above 1.
            helper
                    .setText(R.id.tv_title,item.getName())
                    .setText(R.id.tv_price,"¥"+item.getPrice())
                    .setText(R.id.tv_num,item.getNum())
                    .setText(R.id.tv_spec,item.getSpec())
                    .setText(R.id.tv_fee, Tools.format(Double.valueOf(item.getPost_fee())*Integer.valueOf(item.getNum())))
                    .addOnClickListener(R.id.iv_xz)
                    .addOnClickListener(R.id.iv_jian)
                    .addOnClickListener(R.id.iv_add)
                    .addOnClickListener(R.id.iv)
                    .addOnClickListener(R.id.tv_title)
                    .addOnClickListener(R.id.iv_delete)
                    .addOnClickListener(R.id.tv_num)
                    .getView(R.id.iv_jian)
                    .setClickable(Integer.parseInt(item.getNum())>1);
            ((ImageView)helper.getView(R.id.iv_xz)).setImageResource(item.isXz()?R.mipmap.duihao:R.mipmap.yuanhui);
            ((ImageView)helper.getView(R.id.iv_jian)).setImageResource(Integer.parseInt(item.getNum())>1?R.mipmap.jian1:R.mipmap.jian2);
            ((ImageView)helper.getView(R.id.iv_add)).setImageResource(Integer.parseInt(item.getNum())<99?R.mipmap.jia1:R.mipmap.jia2);
            // Loads the item image square into the picture view.
            ImgUtils.loaderSquare(mContext,item.getImgUrl(),helper.getView(R.id.iv));
            // A view holds only one OnClickListener, so these direct listeners are what run on tap
            // for the views they are set on.
            helper.itemView.findViewById(R.id.iv_xz).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read when the tap happens, not at bind time, so it
                    // follows later inserts and removals. It can be RecyclerView.NO_POSITION if
                    // the row is already gone.
                    click.onItemClickListener(helper.getAdapterPosition(),position,item,"xz");
                }
            });
            helper.itemView.findViewById(R.id.iv_jian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports "reduce". Whether the tap is possible depends on the clickable state
                    // reset just below.
                    click.onItemClickListener(helper.getAdapterPosition(),position,item,"reduce");
                }
            });
            //设置监听会让控件重新可点，数量为 1 时再关掉
            helper.getView(R.id.iv_jian).setClickable(Integer.parseInt(item.getNum())>1);
            // The limit of 99 only chooses the plus icon. The clickable state is not changed, so
            // "add" is reported at any quantity.
            helper.itemView.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onItemClickListener(helper.getAdapterPosition(),position,item,"add");
                }
            });
            //删除
            helper.itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports "delete" together with the item, so the receiver knows which cart
                    // entry to remove.
                    click.onItemClickListener(helper.getAdapterPosition(),position,item,"delete");
                }
            });
            helper.itemView.findViewById(R.id.iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the picture and tapping the title both report "detail", so they lead
                    // to the same action.
                    click.onItemClickListener(helper.getAdapterPosition(),position,item,"detail");
                }
            });
            helper.itemView.findViewById(R.id.tv_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.onItemClickListener(helper.getAdapterPosition(),position,item,"detail");
                }
            });
            helper.itemView.findViewById(R.id.tv_num).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports "num" when the quantity text itself is tapped, which is separate
                    // from the plus and minus buttons.
                    click.onItemClickListener(helper.getAdapterPosition(),position,item,"num");
                }
            });
        } catch (Exception e) {
            // e.getMessage() can be null, so the toast may show no useful text. Views bound before
            // the failure keep their new values.
            ToastUtils.showToast(mContext,e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Callback used by every tappable view above. type is one of "xz", "reduce", "add", "delete",
     * "detail" or "num", and position is the constructor value.
     */
    public interface ItemClick{
        void onItemClickListener(int adapterPosition,int position, CartListRoot.DataBean.CartListBean item, String type);
    }
}
