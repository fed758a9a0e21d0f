/*
 * Password change form. Submit trims the old and new passwords and refuses if either is blank.
 * Otherwise it posts both with the user id, and a successful reply shows a toast and closes.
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

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：修改密码
 */
public class MineUpdatePwdActivity extends BaseActivity {

    private EditText etOld, etNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_update_pwd);
        setBtnBackEnable();
        setTitleTxt("修改密码");
        etOld = findViewById(R.id.et_old);
        etNew = findViewById(R.id.et_new);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        // Trimming drops any leading or trailing spaces typed into either password before sending.
        map.put("oldPwd", etOld.getText().toString().trim());
        map.put("newPwd", etNew.getText().toString().trim());
        // The check reads back the map values, so it tests exactly the trimmed text that would be
        // sent.
        if (TextUtils.isEmpty(map.get("oldPwd")) || TextUtils.isEmpty(map.get("newPwd"))) {
            ToastUtils.showToast(mContext, "原密码和新密码不能为空");
            return;
        }
        HttpUtil.loadOk(this, Constant.Url_Update_Pwd, new JSONObject(map).toString(), this, "UpdatePwd", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        ToastUtils.showToast(mContext, "修改成功");
        finish();
    }
}
