/*
 * Shows the signed-in user's invite code and lets them copy it. On creation it posts the stored
 * user id to the invite endpoint, and the reply comes back through flush, which parses it and
 * fills the code view. The copy button then puts whatever that view holds at that moment on the
 * clipboard.
 */
package com.example.shopat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.MineInviteRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：邀请海报
 */
public class MineInviteActivity extends BaseActivity {

    private TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_invite);
        setBtnBackEnable();
        setTitleTxt("邀请海报");
        tvCode = findViewById(R.id.tv_invite_code);
        // This activity is the only click listener registered, so onClick handles just the copy
        // button and needs no id check.
        findViewById(R.id.btn_copy).setOnClickListener(this);
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        HttpUtil.loadOk(this, Constant.Url_GetMineInvite, new JSONObject(map).toString(), this, "GetMineInvite", true);
    }

    @Override
    public void onClick(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // A tap before the reply arrives copies whatever text the view holds at that moment, not
        // the code.
        cm.setPrimaryClip(ClipData.newPlainText("inviteCode", tvCode.getText()));
        ToastUtils.showToast(mContext, "复制成功");
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // Only one request is ever sent from this screen, so every reply is treated as the invite
        // payload without checking the tag.
        tvCode.setText(JSON.parseObject(json, MineInviteRoot.class).getData().getInviteCode());
    }
}
