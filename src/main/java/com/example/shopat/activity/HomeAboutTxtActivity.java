package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.HomeAboutTxtRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：关于我们-图文
 */
public class HomeAboutTxtActivity extends BaseActivity {

    private RecyclerView rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt("关于我们-图文");
        rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        HttpUtil.loadOk(this, Constant.Url_GetHomeAboutTxt, new JSONObject(map).toString(), this, "GetHomeAboutTxt", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        HomeAboutTxtRoot root = JSON.parseObject(json, HomeAboutTxtRoot.class);
        new BaseQuickAdapter<HomeAboutTxtRoot.DataBean, BaseViewHolder>(R.layout.item_home_txt, root.getData()) {
            @Override
            protected void convert(BaseViewHolder helper, HomeAboutTxtRoot.DataBean item) {
                helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent());
            }
        }.bindToRecyclerView(rl);
    }
}
