/*
 * Shows one order per row in a frozen-income list. Each row shows the goods' name, spec, count,
 * commission, update time, ordering user's phone and picture. The status text maps codes with the
 * same table as the collect-order adapter: 0–2 under review, 3–5 rejected, 6–12 each their own
 * text, and anything else "已完成". This class has no click handling and no options.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.IncomeFrozenMineListRoot;
import com.example.shopat.utils.ImgUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyIncomeFrozenMineOrderAdapter extends BaseQuickAdapter<IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean, BaseViewHolder> {
    private Context mContext;

    public MyIncomeFrozenMineOrderAdapter(Context mContext, @Nullable List<IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean> data) {
        super(R.layout.item_income_frozen_order, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeFrozenMineListRoot.DataBean.ListBean.UserComListBean item) {
        try {
            // Rescales the row's views to the screen before the text is set.
            AutoUtils.autoSize(helper.itemView);
            // Codes 0 to 2 mean under review and 3 to 5 rejected; both flags pick the first two
            // texts in the status chain.
            boolean isReviewing = item.getStatus() == 0 || item.getStatus() == 1 || item.getStatus() == 2;
            //待发货
            if (item.getStatus() == 6){}
            //待收货
            if (item.getStatus() == 7){}
            //完成
            if (item.getStatus() == 8){}
            boolean isRejected = item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5;
            // For example, status 10 passes neither flag and reaches "退货成功", while 13 falls
            // through to "已完成".
            helper
                    .setText(R.id.tv_good_name, item.getName())
                    .setText(R.id.tv_good_spec, "规格:" + item.getSpec())
                    .setText(R.id.tv_good_num, "x" + item.getTotal())
                    .setText(R.id.tv_good_price, "佣金:" + item.getCom_price())
                    .setText(R.id.tv_good_time, item.getUpdate_at())
                    .setText(R.id.tv_status, isReviewing ? "审核中" : isRejected ? "被拒绝" : item.getStatus() == 6 ? "待发货" : item.getStatus() == 7 ? "待收货" : item.getStatus() == 8 ? "已完成" : item.getStatus() == 9 ? "退货中" : item.getStatus() == 10 ? "退货成功" : item.getStatus() == 11 ? "换货中" : item.getStatus() == 12 ? "部分退货中" : "已完成")
                    .setText(R.id.tv_name_from, "下单人:" + item.getPhone())
            ;
            // An empty spec hides its view after its prefixed text was set.
            helper.itemView.findViewById(R.id.tv_good_spec).setVisibility(TextUtils.isEmpty(item.getSpec())?View.GONE:View.VISIBLE);
            // Loads the goods picture square into iv_user_img.
            ImgUtils.loaderSquare(mContext,item.getImgurl(),helper.itemView.findViewById(R.id.iv_user_img));
        } catch (Exception e) {
            // Exceptions are only printed, so a failed row can show a mix of new and recycled
            // content.
            e.printStackTrace();
        }
    }
}
