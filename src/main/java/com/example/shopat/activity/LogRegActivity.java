/*
 * Entry screen offering login or registration. Both buttons use this activity as their click
 * listener, and onClick sends the user to the matching screen.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.view.View;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.utils.SkipUtils;

/**
 * 描述：注册登录
 */
public class LogRegActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_reg);
        setBtnBackEnable();
        setTitleTxt("注册登录");
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any click that is not btn_login counts as register, so another view given this listener
        // would also open registration.
        if (view.getId() == R.id.btn_login) {
            SkipUtils.toLoginActivity(this);
        } else {
            SkipUtils.toRegisterActivity(this);
        }
    }
}
