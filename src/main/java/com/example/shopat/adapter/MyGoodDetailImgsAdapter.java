/*
 * Shows the goods' detail images, each filling the screen width with a height that keeps the
 * image's aspect ratio. Each image is first fetched as a bitmap through Glide to learn its size.
 * The view's layout params are then set, and the image is loaded into the view through ImgUtils.
 * The item is stored as a tag on the view, so a late result for a recycled row is dropped.
 */
package com.example.shopat.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.GoodDetailRoot;
import com.example.shopat.utils.ImgUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyGoodDetailImgsAdapter extends BaseQuickAdapter<GoodDetailRoot.DataBean.DetailImgsBean, BaseViewHolder> {
    private Activity mContext;
    /**
     * Screen width in pixels, read once from the default display in the constructor and used for
     * every row.
     */
    int width;

    public MyGoodDetailImgsAdapter(Activity mContext, @Nullable List<GoodDetailRoot.DataBean.DetailImgsBean> data) {
        super(R.layout.item_good_detail_img, data);
        this.mContext=mContext;
        width=mContext.getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodDetailRoot.DataBean.DetailImgsBean item) {
        try {
            AutoUtils.autoSize(helper.itemView);
            // The item tag is the only link the async callback has to check whether this view
            // still belongs to the same item.
            helper.getView(R.id.iv_detail_img).setTag(R.id.iv_detail_img, item);
            Log.e("MyGoodDetailImgsAdapter","imgUrl--"+"http://media.example"+item.getImgurl());
            // The bitmap goes into a SimpleTarget, not the view, so this load only measures the
            // image. The image shown on screen comes from the second load further down.
            Glide.with(mContext).asBitmap().load("http://media.example"+item.getImgurl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Compares object identity, so a recycled row now bound to a different
                            // item returns before touching the view.
                            if (helper.getView(R.id.iv_detail_img).getTag(R.id.iv_detail_img) != item) {
                                return;  //该行已复用给别的图片
                            }
                            // Height is width * imageHeight / imageWidth in integer math; with
                            // width 1080 and a 750x1500 bitmap this gives 2160. This runs after
                            // convert has returned, so the try block around the request does not
                            // catch errors raised here.
                            Log.e("height","height------------"+width*(resource.getHeight())/(resource.getWidth()));
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                    width, width*(resource.getHeight())/(resource.getWidth()));
                            ImageView iv=helper.getView(R.id.iv_detail_img);
                            // LinearLayout.LayoutParams are set before the image load, so the view
                            // already has the scaled size when the picture arrives.
                            iv.setLayoutParams(lp);
                            ImgUtils.loader(mContext, "http://media.example"+item.getImgurl(), iv);
                        }
                    });
        } catch (Exception e) {
            // Only errors raised while starting the request reach this catch.
            e.printStackTrace();
        }
    }
}
