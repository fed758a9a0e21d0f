/*
 * Fetches the list of about-us videos once and shows their titles; tapping a title plays that
 * video in the VideoView above the list. onCreate sends the request with the user id, and flush
 * builds a new adapter from the reply and binds it to the list. The click listener keeps the
 * reply's list, so positions always refer to the rows of the latest reply.
 */
package com.example.shopat.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.HomeAboutVideoRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：关于我们-视频，点标题在上方播放
 */
public class HomeAboutVideoActivity extends BaseActivity {

    private RecyclerView rl;
    private VideoView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_about_video);
        setBtnBackEnable();
        setTitleTxt("关于我们-视频");
        video = findViewById(R.id.video);
        rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        HttpUtil.loadOk(this, Constant.Url_GetHomeAboutVideo, new JSONObject(map).toString(), this, "GetHomeAboutVideo", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // Declared final so the click listener below can read it.
        final List<HomeAboutVideoRoot.DataBean> data = JSON.parseObject(json, HomeAboutVideoRoot.class).getData();
        BaseQuickAdapter<HomeAboutVideoRoot.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<HomeAboutVideoRoot.DataBean, BaseViewHolder>(R.layout.item_home_txt, data) {
            @Override
            protected void convert(BaseViewHolder helper, HomeAboutVideoRoot.DataBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
            }
        };
        // A new adapter is made for each reply, replacing any earlier one on the list.
        adapter.bindToRecyclerView(rl);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap replaces the current source with the chosen item's url and starts
                // playback.
                video.setVideoURI(Uri.parse(data.get(position).getUrl()));
                video.start();
            }
        });
    }
}
