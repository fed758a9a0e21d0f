package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.AccountDetailRoot;
import com.example.shopat.root.IncomeAccountListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：账户历史详情
 */
public class MineIncomeAccountDetailActivity extends BaseActivity {

    private RecyclerView rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setBtnBackEnable();
        setTitleTxt("账户历史详情");
        IncomeAccountListRoot.DataBean.ListBean bean = (IncomeAccountListRoot.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("id", bean.getId());
        HttpUtil.loadOk(this, Constant.Url_GetAccountDetail, new JSONObject(map).toString(), this, "GetAccountDetail", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        AccountDetailRoot root = JSON.parseObject(json, AccountDetailRoot.class);
        new BaseQuickAdapter<AccountDetailRoot.DataBean, BaseViewHolder>(R.layout.item_home_txt, root.getData()) {
            @Override
            protected void convert(BaseViewHolder helper, AccountDetailRoot.DataBean item) {
                helper.setText(R.id.tv_title, item.getText()).setText(R.id.tv_content, item.getTime());
            }
        }.bindToRecyclerView(rl);
    }
}
