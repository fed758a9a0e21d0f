/*
 * Binds each map to an about-us row: AutoUtils first rescales the row, then the "title" and
 * "title_sec" values fill the two text views.
 */
package com.example.shopat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.Map;

/**
 * 描述：首页--关于我们，每项一个标题（title）和副标题（title_sec）
 */
public class MyHomeAboutAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public MyHomeAboutAdapter(Context context, @Nullable List<Map<String, String>> data) {
        super(R.layout.item_home_about, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        // Any exception during binding is printed, and the row keeps whatever was already set, so
        // one bad item does not break the list.
        try {
            AutoUtils.autoSize(helper.itemView);
            helper.setText(R.id.tv_about_title, item.get("title"))
                    .setText(R.id.tv_about_title_sec, item.get("title_sec"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
