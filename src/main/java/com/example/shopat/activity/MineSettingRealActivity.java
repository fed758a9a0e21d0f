/*
 * Real-name verification screen with three modes chosen from the intent. A "url" extra shows a web
 * page. Otherwise, an isReal flag of true fetches and displays the stored name and ID number.
 * Otherwise, a form is shown and can be submitted. flush tells the fetch reply from the submit
 * reply by tag.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.RealRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.ToastUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：实名认证
 */
public class MineSettingRealActivity extends BaseActivity {

    private EditText etName, etCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting_real);
        setBtnBackEnable();
        setTitleTxt("实名认证");
        String url = getIntent().getStringExtra("url");
        // url takes priority over isReal, so a launch carrying both shows only the web page.
        if (url != null) {
            WebView web = findViewById(R.id.web);
            web.setVisibility(View.VISIBLE);
            web.loadUrl(url);
        } else if (getIntent().getBooleanExtra("isReal", false)) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPreferencesUtils.getUserId(mContext));
            HttpUtil.loadOk(this, Constant.Url_GetRealData, new JSONObject(map).toString(), this, "GetReal", true);
        } else {
            // The EditTexts and the submit listener are wired only in this branch, so onClick only
            // runs when etName and etCard are set.
            findViewById(R.id.ll_form).setVisibility(View.VISIBLE);
            etName = findViewById(R.id.et_name);
            etCard = findViewById(R.id.et_card);
            findViewById(R.id.btn_submit).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("name", etName.getText().toString().trim());
        map.put("idCard", etCard.getText().toString().trim());
        // The values are checked after trimming, so fields with only spaces count as empty and no
        // request goes out.
        if (TextUtils.isEmpty(map.get("name")) || TextUtils.isEmpty(map.get("idCard"))) {
            ToastUtils.showToast(mContext, "姓名和身份证号不能为空");
            return;
        }
        HttpUtil.loadOk(this, Constant.Url_SubmitMineReal, new JSONObject(map).toString(), this, "SubmitReal", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // GetReal is the tag of the fetch in onCreate. Any other tag means the form submit
        // succeeded, which closes the screen.
        if (tag.equals("GetReal")) {
            RealRoot.DataBean data = JSON.parseObject(json, RealRoot.class).getData();
            ((TextView) findViewById(R.id.tv_real)).setText("姓名：" + data.getName() + "\n身份证号：" + data.getIdCard());
        } else {
            ToastUtils.showToast(mContext, "认证成功");
            finish();
        }
    }
}
