/*
 * Binds recommended-goods rows. Each ListBean supplies a name, a price formatted by Tools.format
 * behind a ￥ sign, and an image URL that ImgUtils.loaderSquare loads into the row's image view.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.HomeRecommendListRoot;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.Tools;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 描述：首页推荐商品：图片、名称、价格
 */
public class MyHomeRecommendAdapter extends BaseQuickAdapter<HomeRecommendListRoot.DataBean.ListBean, BaseViewHolder> {

    /**
     * Kept only to give ImgUtils a context for loading images.
     */
    private Context mContext;

    public MyHomeRecommendAdapter(Context context, @Nullable List<HomeRecommendListRoot.DataBean.ListBean> data) {
        super(R.layout.item_home_recommend, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendListRoot.DataBean.ListBean item) {
        try {
            // The price text is Tools.format's output with ￥ put in front of it.
            AutoUtils.autoSize(helper.itemView);
            helper.setText(R.id.tv_good_name, item.getName())
                    .setText(R.id.tv_good_price, "￥" + Tools.format(item.getPrice()));
            ImgUtils.loaderSquare(mContext, item.getImgurl(), helper.getView(R.id.iv_good_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
