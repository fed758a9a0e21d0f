/*
 * Lists profit detail records for goods, reusing the item_achieve_team_detail layout. Each row
 * shows the product name, spec, quantity, profit amount and creation time, with a square image.
 * There are no click handlers. If any step throws, the exception is printed and the rest of that
 * row is skipped.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.ProfitDetailListRoot;
import com.example.shopat.utils.ImgUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyProfitDetailAdapter extends BaseQuickAdapter<ProfitDetailListRoot.DataBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public MyProfitDetailAdapter(Context context,@Nullable List<ProfitDetailListRoot.DataBean.ListBean> data) {
        super(R.layout.item_achieve_team_detail, data);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper,  ProfitDetailListRoot.DataBean.ListBean item) {
        try {
            AutoUtils.autoSize(helper.itemView);
            // Quantity is prefixed with x, so a total of 3 reads x3. Price is shown under the 利润
            // label as returned, with no formatting.
            helper.setText(R.id.tv_good_name, item.getName())
                    .setText(R.id.tv_good_spec, "规格:" + item.getSpec())
                    .setText(R.id.tv_good_num,"x" + item.getTotal())
                    .setText(R.id.tv_good_money_get,"利润:" + item.getPrice())
                    .setText(R.id.tv_good_time,item.getCreateAt());
            // An empty or null spec hides the 规格 line after it has been filled.
            helper.itemView.findViewById(R.id.tv_good_spec).setVisibility(TextUtils.isEmpty(item.getSpec()) ? View.GONE : View.VISIBLE);
            ImgUtils.loaderSquare(mContext, item.getImgurl(), helper.itemView.findViewById(R.id.iv_user_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
