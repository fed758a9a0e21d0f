package com.example.shopat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：注册
 */
public class RegisterActivity extends BaseActivity {

    private EditText etPhone, etCode, etPwd, etInvite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setBtnBackEnable();
        setTitleTxt("注册");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etInvite = (EditText) findViewById(R.id.et_invite);
        findViewById(R.id.btn_code).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString().trim());
        if (TextUtils.isEmpty(map.get("mobile"))) {
            ToastUtils.showToast(mContext, "手机号不能为空");
            return;
        }
        if (view.getId() == R.id.btn_code) {
            HttpUtil.loadOk(this, Constant.Url_Register_Code, new JSONObject(map).toString(), this, "Code", true);
            return;
        }
        map.put("code", etCode.getText().toString().trim());
        map.put("password", etPwd.getText().toString().trim());
        map.put("inviteCode", etInvite.getText().toString().trim());
        if (TextUtils.isEmpty(map.get("code")) || TextUtils.isEmpty(map.get("password"))) {
            ToastUtils.showToast(mContext, "验证码和密码不能为空");
            return;
        }
        HttpUtil.loadOk(this, Constant.Url_Register, new JSONObject(map).toString(), this, "Register", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        if (tag.equals("Code")) {
            ToastUtils.showToast(mContext, "验证码已发送");
        } else {
            ToastUtils.showToast(mContext, "注册成功");
            finish();
        }
    }
}
