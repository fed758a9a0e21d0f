/*
 * Reuses the ForgetPwdActivity flow, passing it the register layout, title, URL and strings, and
 * adds only the trimmed invite code to the request parameters.
 */
package com.example.shopat.activity;

import android.widget.EditText;

import com.example.shopat.R;
import com.example.shopat.utils.Constant;

import java.util.Map;

/**
 * 描述：注册：比找回密码多填邀请码
 */
public class RegisterActivity extends ForgetPwdActivity {

    public RegisterActivity() {
        super(R.layout.activity_register, "注册", Constant.Url_Register, "Register", "注册成功");
    }

    @Override
    protected void putParams(Map<String, String> map) {
        map.put("inviteCode", ((EditText) findViewById(R.id.et_invite)).getText().toString().trim());
    }
}
