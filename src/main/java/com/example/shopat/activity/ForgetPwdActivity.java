/*
 * Phone-and-code form that either requests a verification code or submits the code with a new
 * password. The layout, title, submit URL, reply tag and success text are fixed per instance
 * through the constructor, so a subclass changes them by passing its own values and can add
 * request fields by overriding putParams. flush tells the two replies apart: the code reply only
 * shows a notice, and any other reply shows the success text and closes the screen.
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
import com.example.shopat.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：找回密码；注册页继承它，换布局、标题、接口与成功提示
 */
public class ForgetPwdActivity extends BaseActivity {

    private final int layout;
    private final String title, url, tag, done;
    private EditText etPhone, etCode, etPwd;

    /**
     * The no-argument constructor is the one the system uses to create the activity, so it
     * supplies the defaults.
     */
    public ForgetPwdActivity() {
        this(R.layout.activity_forget_pwd, "找回密码", Constant.Url_ForgetPwd, "Forget", "修改成功");
    }

    protected ForgetPwdActivity(int layout, String title, String url, String tag, String done) {
        this.layout = layout;
        this.title = title;
        this.url = url;
        this.tag = tag;
        this.done = done;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setBtnBackEnable();
        setTitleTxt(title);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.btn_code).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString().trim());
        // Both buttons need the phone number, so it is checked before telling them apart.
        if (TextUtils.isEmpty(map.get("mobile"))) {
            ToastUtils.showToast(mContext, "手机号不能为空");
            return;
        }
        if (view.getId() == R.id.btn_code) {
            // The code request carries only the mobile number.
            HttpUtil.loadOk(this, Constant.Url_Register_Code, new JSONObject(map).toString(), this, "Code", true);
            return;
        }
        map.put("code", etCode.getText().toString().trim());
        map.put("password", etPwd.getText().toString().trim());
        // Runs before the empty check, so subclass fields are always sent, but only code and
        // password are required.
        putParams(map);
        if (TextUtils.isEmpty(map.get("code")) || TextUtils.isEmpty(map.get("password"))) {
            ToastUtils.showToast(mContext, "验证码和密码不能为空");
            return;
        }
        HttpUtil.loadOk(this, url, new JSONObject(map).toString(), this, tag, true);
    }

    protected void putParams(Map<String, String> map) {
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // Uses the reply's tag, not the field of the same name; the code reply is always tagged
        // Code.
        if (tag.equals("Code")) {
            ToastUtils.showToast(mContext, "验证码已发送");
        } else {
            ToastUtils.showToast(mContext, done);
            finish();
        }
    }
}
