/*
 * Lets the user ask for their account to be cancelled. The screen shows either the cancel panel or
 * the tip panel, chosen by the stored isCancel flag. The button posts the user id with the tag
 * "MineCancel". When the response comes back, flush shows a toast, saves the flag as true and
 * closes the screen, so any later visit shows only the tip.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：注销
 */
public class MineCancelActivity extends BaseActivity {

    private Button btnCacel;
    private LinearLayout llCancel;
    private LinearLayout llTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_cacel);
        init();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("账号注销");

        btnCacel = findViewById(R.id.btn_cacel);
        llCancel = findViewById(R.id.ll_cacel);
        llTip = findViewById(R.id.ll_tip);
        btnCacel.setOnClickListener(this);
        // Both visibilities read the same flag with opposite results, so exactly one of the two
        // panels is visible.
        llCancel.setVisibility(SharedPreferencesUtils.getIsCancel(mContext) ? View.GONE : View.VISIBLE);
        llTip.setVisibility(SharedPreferencesUtils.getIsCancel(mContext) ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cacel:
                cancel();
                break;
        }
    }

    private void cancel() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        JSONObject jsonObject = new JSONObject(map);
        String params = jsonObject.toString();
        // The tag must match the case in flush.
        HttpUtil.loadOk(this, "https://shop-api.example/api/member/delFlag", params, this, "MineCancel", true);
    }


    @Override
    public void flush(String content, String tag) {
        super.flush(content, tag);
        switch (tag) {
            case "MineCancel":
                ToastUtils.showToast(mContext, "提交成功，请耐心等待");
                // The flag is saved before finish, so reopening the screen hides the cancel button
                // and shows the tip.
                SharedPreferencesUtils.saveIsCancel(mContext, true);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * The back button just closes the screen; no state is saved.
     */
    @Override
    public void goBack(View view) {
        finish();
    }

}
