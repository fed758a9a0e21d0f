/*
 * Binds one cart line per CartListBean on the order-creation screen: product text and image, a
 * freight-insurance toggle icon and an editable message box. It does not change the data itself. A
 * tap on the insurance block and every edit of the message go to callbacks, together with the
 * row's current adapter position and the fixed position given at construction, so the owner can
 * update the bean and rebind. Each message box gets a single TextWatcher, which stays with the
 * view across recycling because the EditText's tag marks it.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.OrderCreateListRoot;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

/*
订单商品内容列表适配器
 */
public class MyRlOrderGoodAdapter extends BaseQuickAdapter<OrderCreateListRoot.DataBean.CartListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Receives message edits from MyTextChangedListener.
     */
    private ItemTextChanged textChanged;
    private ItemClick itemClick;
    /**
     * Fixed at construction and sent as position2 in both callbacks, next to the row's own adapter
     * position.
     */
    private int position;
    private List<OrderCreateListRoot.DataBean.CartListBean> data;
    /**
     * Public map handed to every MyTextChangedListener. Only whether it is non-null matters,
     * because it gates the callback in afterTextChanged.
     */
    public HashMap<Integer, String> contents = new HashMap<>();

    public MyRlOrderGoodAdapter(Context mContext, ItemTextChanged textChanged,
                                ItemClick itemClick, int position,
                                @Nullable List<OrderCreateListRoot.DataBean.CartListBean> data) {
        super(R.layout.item_rl_order_good, data);
        this.mContext = mContext;
        this.textChanged = textChanged;
        this.itemClick = itemClick;
        this.position = position;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderCreateListRoot.DataBean.CartListBean item) {
        try {
            // et_notice is filled from getMsg while the row's watcher may already be attached. On
            // a recycled row this setText fires afterTextChanged and reports the bound text as an
            // edit. For the icon, isSel 0 shows moren and any other value shows morenhong.
            helper.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_spec, item.getSpec())
                    .setText(R.id.tv_num, "x" + item.getNum())
                    .setText(R.id.tv_price, "￥" + item.getPrice())
                    .setText(R.id.tv_fee, "购买运费险" + "(" + item.getPost_insurance() + ")")
                    .setText(R.id.et_notice, item.getMsg())
                    .setText(R.id.tv_fee2, item.getPost_fee())
                    .setImageResource(R.id.iv_isSel, item.getIsSel() == 0 ? R.mipmap.moren : R.mipmap.morenhong);
            ImgUtils.loaderSquare(mContext, item.getImgurl(), helper.getView(R.id.iv_tx));

            helper.itemView.findViewById(R.id.ll_fee).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the isSel value as it was at bind time. The icon only changes after
                    // the owner updates the bean and the row is bound again.
                    itemClick.onItemClickListener(helper.getAdapterPosition(), position, item.getIsSel(), "isSel");
                }
            });
            EditText etNotice = helper.itemView.findViewById(R.id.et_notice);
            // Only a message of exactly "0" makes the note required. A null or empty message, or
            // any other value such as "1", leaves it optional.
            if (TextUtils.isEmpty(item.getMessage()) || !item.getMessage().equals("0")) {
                etNotice.setHint("请输入留言内容(选填)");
            } else {
                etNotice.setHint("请输入留言内容(必填)");
            }
            if (etNotice.getTag() == null) {  //每个输入框只加一个监听，它按所在行的当前位置报告
                // The holder is stored as the tag. A recycled EditText keeps both its tag and its
                // watcher, and the holder belongs to the same item view, so no second watcher is
                // added.
                etNotice.setTag(helper);
                etNotice.addTextChangedListener(new MyTextChangedListener(helper, contents));
            }
        } catch (Exception e) {
            ToastUtils.showToast(mContext, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so it uses the adapter's textChanged and position fields.
     */
    public class MyTextChangedListener implements TextWatcher {
        public BaseViewHolder holder;
        public HashMap<Integer, String> contents;

        public MyTextChangedListener(BaseViewHolder holder, HashMap<Integer, String> contents) {
            this.holder = holder;
            this.contents = contents;
        }


        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (holder != null && contents != null) {
                // Read when the text changes, not when the watcher was created, so edits follow
                // the row's current place. It is -1 if the row is not in the adapter at that
                // moment.
                int adapterPosition = holder.getAdapterPosition();
                Log.d(TAG, "adapterPosition===================" + adapterPosition + "------position------" + position + "------et------" + editable.toString());
                // Sends the full text after every change, so the owner gets one call per edit.
                textChanged.onItemTextChangedListener(holder.getAdapterPosition(), position, editable.toString(), "textChange");
            }
        }
    }

    /**
     * Receiver for insurance toggles; the tag is always isSel.
     */
    public interface ItemClick {
        /*
        * @param position1 位置1-----------holder.getAdapterPosition()
        * @param position2 位置2
        * @Param isSel----------------------item.getIsSel();
        * @param tag------------------------"isSel"
        * */
        /*运费险是否选择点击*/
        void onItemClickListener(int position1, int position2, int isSel, String tag);
    }

    /**
     * Receiver for message edits; position1 may be -1 during list updates.
     */
    public interface ItemTextChanged {
        /*
         * @param position1 位置1-----------holder.getAdapterPosition()
         * @param position2 位置2
         * @Param et----------------------editable.toString();
         * @param tag------------------------"textChange"
         * */
        /*留言内容输入监听*/
        void onItemTextChangedListener(int position1, int position2, String et, String tag);
    }
}
