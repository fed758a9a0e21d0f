/*
 * Settings screen for the signed-in user. It first shows the profile passed in the intent, then
 * listens on EventBus. When the name or signature screens report a change, it refetches the
 * profile and flush redraws the labels. Taps open the edit screens with the current values. Logout
 * clears the stored id, token and user data, posts a logout event and goes to login.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.MineRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.util.Collections;

/**
 * 描述：设置
 */
public class MineSettingActivity extends BaseActivity {

    private MineRoot.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        setBtnBackEnable();
        setTitleTxt("设置");
        // show reads the bean's fields at once, so a launch without the "bean" extra throws here.
        show((MineRoot.DataBean) getIntent().getSerializableExtra("bean"));
        // Registration is paired with unregister in onDestroy; without that, this finished
        // activity would stay subscribed to the bus.
        EventBus.getDefault().register(this);
        // tv_phone is displayed but not in this list, so tapping the phone row does nothing.
        int[] ids = {R.id.tv_name, R.id.tv_sign, R.id.tv_real, R.id.tv_pwd, R.id.tv_cancel, R.id.btn_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    private void show(MineRoot.DataBean bean) {
        // The bean is kept in a field so onClick passes the latest nick and sign, including values
        // from a refetch.
        this.bean = bean;
        ((TextView) findViewById(R.id.tv_name)).setText("用户名：" + bean.getNick());
        ((TextView) findViewById(R.id.tv_sign)).setText("签名：" + bean.getSign());
        ((TextView) findViewById(R.id.tv_phone)).setText("手机号：" + bean.getPhone());
    }

    //用户名、签名改后重新取个人信息
    @Subscribe
    public void event(String msg) {
        // Other string events on the bus are ignored; only name and signature changes trigger a
        // refetch.
        if (Constant.Event_user_name.equals(msg) || Constant.Event_user_autograph.equals(msg)) {
            String json = new JSONObject(Collections.singletonMap("userId", SharedPreferencesUtils.getUserId(mContext))).toString();
            HttpUtil.loadOk(this, Constant.Url_GetMineMsg, json, this, "MineMsg", false);
        }
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // Every reply is the profile, since MineMsg is the only request this screen sends.
        show(JSON.parseObject(json, MineRoot.class).getData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                SkipUtils.toUserNameActivity(this, bean.getNick());
                break;
            case R.id.tv_sign:
                SkipUtils.toAutographActivity(this, bean.getSign());
                break;
            case R.id.tv_real:
                SkipUtils.toRealActivity(this, bean.isReal());
                break;
            case R.id.tv_pwd:
                SkipUtils.toUpdatePwdActivity(this);
                break;
            case R.id.tv_cancel:
                SkipUtils.toMineCancelActivity(this);
                break;
            case R.id.btn_logout:
                // Stored credentials are cleared before the logout event is posted, so subscribers
                // that react already see a signed-out state.
                SharedPreferencesUtils.saveUserId(mContext, "");
                SharedPreferencesUtils.saveUserToken(mContext, "");
                SharedPreferencesUtils.saveUserRoot(mContext, null);
                EventBus.getDefault().post(Constant.Event_user_logout);
                SkipUtils.toLoginActivity(this);
                // finish removes this screen, so pressing back on the login screen does not land
                // here.
                finish();
                break;
        }
    }
}
