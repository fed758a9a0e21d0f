/*
 * Shows one summary row per user in a middle-collect list: name, order count, total collect and
 * hand-over prices, superior, phone, total fee insurance, total shipping and avatar. The
 * constructor's type string controls the operate controls: "0" shows them and any other value
 * hides them. Taps on the show area, agree, refuse and user block are registered with the
 * adapter's child-click mechanism and handled by whoever listens to this adapter.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.MiddleCollectListRoot;
import com.example.shopat.utils.ImgUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyMiddleCollectAdapter extends BaseQuickAdapter<MiddleCollectListRoot.DataBean.ListBean, BaseViewHolder> {
  private RecyclerView rvOrder;
  private MyMiddleCollectOrderAdapter adapterOrder;
  private List<MiddleCollectListRoot.DataBean.ListBean.OrderListBean> data;
  private Context mContext;
  private MyMiddleCollectOrderAdapter.ItemClick itemClick;
  /**
   * Compared with "0" on every bind; a null value throws inside the try and leaves that row
   * unbound.
   */
  private String type;
  private RelativeLayout rlShow;

  public MyMiddleCollectAdapter(Context mContext, MyMiddleCollectOrderAdapter.ItemClick itemClick, @Nullable List<MiddleCollectListRoot.DataBean.ListBean> data, String type) {
    super(R.layout.item_middle_collect, data);
    this.mContext = mContext;
    this.itemClick = itemClick;
    this.type = type;
  }

  @Override
  protected void convert(BaseViewHolder helper, MiddleCollectListRoot.DataBean.ListBean item) {
    try{
      AutoUtils.autoSize(helper.itemView);
      // Rescaling happens first, then the visibility of the operate block follows type.
      helper.itemView.findViewById(R.id.ll_operate).setVisibility(type.equals("0")?View.VISIBLE:View.GONE);
      // Only the registered ids reach the adapter's child-click listener; other views in the row
      // report nothing.
      helper.setText(R.id.tv_user_nick, item.getName())
              .setText(R.id.tv_num_all, "订单总数:" + item.getUserNumber())
              .setText(R.id.tv_total_collect, "总收价:" + item.getAllShouPrice())
              .setText(R.id.tv_total_out, "总交价:" + item.getAllJiaoPrice())
              .setText(R.id.tv_nick_superior, item.getSuperior())
              .setText(R.id.tv_user_phone, item.getPhone())
              .setText(R.id.tv_total_fee,"总运费险:"+item.getUserPostInsurance())
              .setText(R.id.tv_total_fee2,"总运费:"+item.getUserPostFee())
              .addOnClickListener(R.id.rl_show)
              .addOnClickListener(R.id.tv_agree)
              .addOnClickListener(R.id.tv_refuse)
              .addOnClickListener(R.id.ll_user_msg)
      ;
      // Loads the avatar square into iv_user_img.
      ImgUtils.loaderSquare(mContext,item.getAvator(),helper.itemView.findViewById(R.id.iv_user_img));
    }catch(Exception e){
      // Errors are printed and the row stays as far as it got.
      e.printStackTrace();
    }
  }
}
