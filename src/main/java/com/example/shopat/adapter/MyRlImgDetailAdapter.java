/*
 * Shows a product's detail images one per row: every string in the data list is an image URL,
 * which ImgUtils.loaderSquare loads into item_good_detail_img.
 */
package com.example.shopat.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.utils.ImgUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 描述：商品详情图片，每行一张，宽度占满
 */
public class MyRlImgDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Typed as Activity, but used here only as the image-loading context.
     */
    private Activity mContext;

    public MyRlImgDetailAdapter(Activity mContext, @Nullable List<String> data) {
        super(R.layout.item_good_detail_img, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An exception is printed, and binding carries on with the next row.
        try {
            AutoUtils.autoSize(helper.itemView);
            ImgUtils.loaderSquare(mContext, item, helper.getView(R.id.iv_detail_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
