/*
 * Feedback form with a title-bar link to past feedback. onClick serves both the right-hand title
 * text and the submit button. The link opens the feedback list. The submit button validates the
 * content, then posts the trimmed content with the user id; a successful reply shows a toast and
 * closes the screen.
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
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：意见反馈
 */
public class MineSuggestActivity extends BaseActivity {

    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_suggest);
        setBtnBackEnable();
        setTitleTxt("意见反馈");
        setTitleRightTxt("我的反馈");
        findViewById(R.id.tv_right_text).setOnClickListener(this);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The link check must come first; otherwise a tap on it would fall through to validation
        // and submission.
        if (view.getId() == R.id.tv_right_text) {
            SkipUtils.toMineSuggestListActivity(this);
            return;
        }
        String content = etContent.getText().toString().trim();
        // Blank or spaces-only content stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, "反馈内容不能为空");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("content", content);
        HttpUtil.loadOk(this, Constant.Url_GetMineSubmit, new JSONObject(map).toString(), this, "GetMineSubmit", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        ToastUtils.showToast(mContext, "提交成功");
        finish();
    }
}
