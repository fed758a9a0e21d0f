/*
 * Loads one text list on open and shows a title and content per row. The title, URL and reply tag
 * are fixed by the constructor. putParams and setRow are the hooks a subclass overrides to add
 * request fields and to change what a row shows. onCreate sends the request once with the user id
 * plus those fields, and flush builds the adapter from the reply.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.HomeNoticeRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：公司官网（官方资料列表）；别的文字列表页继承它，换标题、接口、参数与一行的文字
 */
public class HomeOfficialActivity extends BaseActivity {

    private final String title, url, tag;
    private RecyclerView rl;

    /**
     * The default constructor is the one the system uses; subclasses call the protected one with
     * their own values.
     */
    public HomeOfficialActivity() {
        this("公司官网", Constant.Url_GetOfficial, "GetOfficial");
    }

    protected HomeOfficialActivity(String title, String url, String tag) {
        this.title = title;
        this.url = url;
        this.tag = tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt(title);
        rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        // Hook for subclasses; this class adds nothing here, so only the user id is sent.
        putParams(map);
        HttpUtil.loadOk(this, url, new JSONObject(map).toString(), this, tag, true);
    }

    protected void putParams(Map<String, String> map) {
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        HomeNoticeRoot root = JSON.parseObject(json, HomeNoticeRoot.class);
        // A new adapter is built for each reply, and its rows go through setRow so subclasses can
        // change the text without rebuilding the list.
        new BaseQuickAdapter<HomeNoticeRoot.DataBean, BaseViewHolder>(R.layout.item_home_txt, root.getData()) {
            @Override
            protected void convert(BaseViewHolder helper, HomeNoticeRoot.DataBean item) {
                setRow(helper, item);
            }
        }.bindToRecyclerView(rl);
    }

    protected void setRow(BaseViewHolder helper, HomeNoticeRoot.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_content, item.getContent());
    }
}
