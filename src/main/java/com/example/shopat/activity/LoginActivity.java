/*
 * Login screen. onClick routes the three clickable views. login checks the two fields and posts
 * them as a JSON string. The response arrives in flush, which stores the user's id, token and
 * profile through SharedPreferencesUtils, opens the home screen and closes this one. flush treats
 * every response as the login reply, since the login request is the only one this class sends.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.LoginRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：登录
 */
public class LoginActivity extends BaseActivity {

    private EditText etPhone, etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitleTxt("登录");
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_register:
                SkipUtils.toRegisterActivity(this);
                break;
            case R.id.tv_forget:
                SkipUtils.toForgetPwdActivity(this);
                break;
        }
    }

    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty. Leading or
        // trailing spaces are dropped before sending.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(mContext, "手机号和密码不能为空");
            return;
        }
        // The keys mobile and password become the fields of the JSON object built from this map by
        // new JSONObject(map).toString().
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("password", pwd);
        HttpUtil.loadOk(this, Constant.Url_Login, new JSONObject(map).toString(), this, "Login", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // getData() is used directly, so this code expects a data object carrying the id and
        // token.
        LoginRoot.DataBean bean = JSON.parseObject(json, LoginRoot.class).getData();
        SharedPreferencesUtils.saveUserId(mContext, bean.getId());
        SharedPreferencesUtils.saveUserToken(mContext, bean.getToken());
        SharedPreferencesUtils.saveUserRoot(mContext, bean);
        // finish() takes the login screen off the back stack, so pressing back on the home screen
        // does not return here.
        SkipUtils.toHomeActivity(this);
        finish();
    }
}
