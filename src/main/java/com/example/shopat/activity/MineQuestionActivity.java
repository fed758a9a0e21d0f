package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.MineQuestionRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：常见问题
 */
public class MineQuestionActivity extends BaseActivity {

    private RecyclerView rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt("常见问题");
        rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        HttpUtil.loadOk(this, Constant.Url_GetMineQuestion, new JSONObject(map).toString(), this, "GetMineQuestion", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        MineQuestionRoot root = JSON.parseObject(json, MineQuestionRoot.class);
        new BaseQuickAdapter<MineQuestionRoot.DataBean, BaseViewHolder>(R.layout.item_home_txt, root.getData()) {
            @Override
            protected void convert(BaseViewHolder helper, MineQuestionRoot.DataBean item) {
                helper.setText(R.id.tv_title, item.getQuestion()).setText(R.id.tv_content, item.getAnswer());
            }
        }.bindToRecyclerView(rl);
    }
}
