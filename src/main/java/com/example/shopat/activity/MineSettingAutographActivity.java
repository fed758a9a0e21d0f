/*
 * Edits the user's signature. The current value arrives in the "sign" extra. Save posts the
 * trimmed text with the user id to the profile-update endpoint. On success it shows a toast, posts
 * the signature event that makes the settings screen refetch the profile, and closes.
 */
package com.example.shopat.activity;

import android.os.Bundle;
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
 * 描述：签名
 */
public class MineSettingAutographActivity extends BaseActivity {

    private EditText etSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting_autograph);
        setBtnBackEnable();
        setTitleTxt("签名");
        etSign = findViewById(R.id.et_sign);
        etSign.setText(getIntent().getStringExtra("sign"));
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        // Unlike the name screen, no emptiness check is made, so a blank signature is sent as an
        // empty string.
        map.put("sign", etSign.getText().toString().trim());
        HttpUtil.loadOk(this, Constant.Url_UpdateMineSetting, new JSONObject(map).toString(), this, "Update", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        ToastUtils.showToast(mContext, "修改成功");
        // MineSettingActivity reacts to this constant by reloading the profile, which refreshes
        // its signature label.
        EventBus.getDefault().post(Constant.Event_user_autograph);
        finish();
    }
}
