/*
 * Binds direct team members into the same item_mine_team row as MyMineTeamAdapter, reading name,
 * phone, creation time and avatar from MineTeamDirectlyRoot beans. A change to that row layout
 * affects both adapters.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.root.MineTeamDirectlyRoot;
import com.example.shopat.utils.ImgUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 描述：直属团队成员：头像、名字、手机号、加入时间
 */
public class MyMineTeamDirectlyAdapter extends BaseQuickAdapter<MineTeamDirectlyRoot.DataBean.ListBean, BaseViewHolder> {

    /**
     * Context handed to ImgUtils.loader, taken from the constructor argument.
     */
    private Context mContext;

    public MyMineTeamDirectlyAdapter(Context context, @Nullable List<MineTeamDirectlyRoot.DataBean.ListBean> data) {
        super(R.layout.item_mine_team, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTeamDirectlyRoot.DataBean.ListBean item) {
        try {
            AutoUtils.autoSize(helper.itemView);
            helper.setText(R.id.tv_user_nick, item.getName())
                    .setText(R.id.tv_user_phone, item.getPhone())
                    .setText(R.id.tv_time, "加入时间:" + item.getCreateAt());
            ImgUtils.loader(mContext, item.getAvator(), helper.getView(R.id.iv_user_img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
