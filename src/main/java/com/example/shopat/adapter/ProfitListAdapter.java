/*
 * Binds one team member's profit summary per row: name, total profit, order count, a level label
 * derived from a numeric code, and an avatar image. The detail button is registered as a child
 * click view, so taps reach the adapter's child-click listener.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.ProfitListRoot;
import com.example.shopat.utils.ImgUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ProfitListAdapter extends BaseQuickAdapter<ProfitListRoot.DataBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public ProfitListAdapter(Context mContext, @Nullable List<ProfitListRoot.DataBean.ListBean> data) {
        super(R.layout.item_achieve_team, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitListRoot.DataBean.ListBean item) {
        try {
            AutoUtils.autoSize(helper.itemView);
            // The level maps 0 to "分销商", 1 to "核心", 2 to "联创" and 9 to "平台"; any other code, such
            // as 3, becomes "未知". The result is wrapped in parentheses, so level 2 shows "(联创)".
            helper.addOnClickListener(R.id.tv_detail)
                    .setText(R.id.tv_user_nick, item.getName())
                    .setText(R.id.tv_total_money, "总利润:" + item.getPrice())
                    .setText(R.id.tv_num_order, "订单总数:" + item.getNum())
                    .setText(R.id.tv_level, "(" + (item.getLevel() == 0 ? "分销商" :
                            item.getLevel() == 1 ? "核心" :
                                    item.getLevel() == 2 ? "联创" :
                                            item.getLevel() == 9 ? "平台" : "未知") + ")"
                    );

            // Loads the avatar URL into the square user image view.
            ImgUtils.loaderSquare(mContext, item.getAvator(), helper.itemView.findViewById(R.id.iv_user_img));


        } catch (Exception e) {
            // Exceptions are only printed, so a failed bind can leave the avatar or later fields
            // unset.
            e.printStackTrace();
        }

    }
}
