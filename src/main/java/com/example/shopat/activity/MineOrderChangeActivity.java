/*
 * Collects free-text change content for an order and submits it. The order's id and tableName come
 * from the launching intent. A successful reply shows a toast, posts the order-change event on
 * EventBus and closes the screen.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：处方更改：填写订单的更改内容并提交
 */
public class MineOrderChangeActivity extends BaseActivity {

    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order_change);
        setBtnBackEnable();
        setTitleTxt("处方更改");
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The text is trimmed first, so input of only spaces counts as empty and is rejected
        // before any request is sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, "更改内容不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        // Both extras are read from the launching intent at submit time, not cached in onCreate.
        map.put("id", getIntent().getStringExtra("id"));
        map.put("tableName", getIntent().getStringExtra("tableName"));
        map.put("content", content);
        HttpUtil.loadOk(this, Constant.Url_OrderChange, new JSONObject(map).toString(), this, "OrderChange", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        ToastUtils.showToast(mContext, "提交成功");
        // Any subscriber that watches for this constant learns that the order changed, even though
        // this screen is about to close.
        EventBus.getDefault().post(Constant.Event_order_change);
        finish();
    }
}
