/*
 * Edits the user's display name. The current nick is prefilled from the intent. Save rejects a
 * blank name and posts the trimmed nick and user id to the profile-update endpoint shared with the
 * signature screen. On success it shows a toast, posts the name-changed event and closes.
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
 * 描述：用户名
 */
public class MineSettingUserNameActivity extends BaseActivity {

    private EditText etName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting_user_name);
        setBtnBackEnable();
        setTitleTxt("用户名");
        etName = findViewById(R.id.et_name);
        etName.setText(getIntent().getStringExtra("nick"));
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String nick = etName.getText().toString().trim();
        // Input of only spaces counts as blank because the text was trimmed first.
        if (TextUtils.isEmpty(nick)) {
            ToastUtils.showToast(mContext, "用户名不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("nick", nick);
        // Same endpoint and tag as the signature screen; the two requests differ only in their
        // second key, "nick" versus "sign".
        HttpUtil.loadOk(this, Constant.Url_UpdateMineSetting, new JSONObject(map).toString(), this, "Update", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        ToastUtils.showToast(mContext, "修改成功");
        // MineSettingActivity refetches the profile on this event, which updates its name label.
        EventBus.getDefault().post(Constant.Event_user_name);
        finish();
    }
}
