/*
 * Binds group-buy rows: name, group price behind 团购价:￥, image, and a countdown from the stored now
 * to each item's end time. now is fixed when the adapter is built, so the countdown does not
 * advance while this adapter is in use.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.SaleGroupListRoot;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.Tools;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 描述：团购商品：图片、名称、团购价，以及按页面打开时间 now 算出的剩余时间
 */
public class MySaleGroupListAdapter extends BaseQuickAdapter<SaleGroupListRoot.DataBean.ListBean, BaseViewHolder> {

    private Context mContext;
    private Date now;

    public MySaleGroupListAdapter(Context context, @Nullable List<SaleGroupListRoot.DataBean.ListBean> data, Date now) {
        super(R.layout.item_sale_group, data);
        this.mContext = context;
        this.now = now;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleGroupListRoot.DataBean.ListBean item) {
        try {
            AutoUtils.autoSize(helper.itemView);
            helper.setText(R.id.tv_good_name, item.getName())
                    .setText(R.id.tv_good_price, "团购价:￥" + Tools.format(item.getPrice_group()));
            // getEndTime must match yyyy-MM-dd HH:mm:ss in the device time zone; otherwise a
            // ParseException is caught below, leaving the time text and the image unset.
            long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getEndTime()).getTime() - now.getTime();
            // Days are left / DAY_IN_MILLIS, and hours are the total hours mod 24. For example,
            // left = 90,000,000 ms gives 1天1小时, while zero or negative shows 已结束.
            helper.setText(R.id.tv_good_time, left > 0 ? "距结束:" + left / DateUtils.DAY_IN_MILLIS + "天" + left / DateUtils.HOUR_IN_MILLIS % 24 + "小时" : "已结束");
            ImgUtils.loaderSquare(mContext, item.getImgurl(), helper.getView(R.id.iv_good_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
