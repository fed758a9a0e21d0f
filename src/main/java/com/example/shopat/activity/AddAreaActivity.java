/*
 * Shows a form of six receiver fields that creates a new address or, when an existing address bean
 * arrives in the intent, edits it. onCreate fills the fields from that bean, onClick checks them
 * and posts them as JSON to the add or edit URL, and flush announces the change over EventBus and
 * closes the screen. The single dataBean field decides the title, the prefill, the URL and whether
 * an id is sent.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.AddressRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：新增或修改收货地址
 */
public class AddAreaActivity extends BaseActivity {

    /**
     * Parallel to IDS: KEYS[i] is the JSON key for the text of field IDS[i], so both arrays, and
     * the values array in onCreate, must keep the same order.
     */
    private static final String[] KEYS = {"receiver_name", "receiver_phone", "receiver_province", "receiver_city", "receiver_county", "receiver_address"};
    private static final int[] IDS = {R.id.et_name, R.id.et_phone, R.id.et_province, R.id.et_city, R.id.et_county, R.id.et_address};
    private EditText[] ets = new EditText[IDS.length];
    private AddressRoot.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_area);
        setBtnBackEnable();
        // Null means a new address; this one check picks the title here and the URL and id in
        // onClick.
        dataBean = (AddressRoot.DataBean) getIntent().getSerializableExtra("dataBean");
        setTitleTxt(dataBean == null ? "新增地址" : "修改地址");
        for (int i = 0; i < IDS.length; i++) {
            ets[i] = findViewById(IDS[i]);
        }
        if (dataBean != null) {
            String[] values = {dataBean.getReceiver_name(), dataBean.getReceiver_phone(), dataBean.getReceiver_province(),
                    dataBean.getReceiver_city(), dataBean.getReceiver_county(), dataBean.getReceiver_address()};
            for (int i = 0; i < IDS.length; i++) {
                ets[i].setText(values[i]);
            }
        }
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        for (int i = 0; i < IDS.length; i++) {
            // Fields are checked in IDS order and the first empty one stops the save, e.g. an
            // empty phone field shows its hint followed by the not-empty message and nothing is
            // sent.
            if (TextUtils.isEmpty(ets[i].getText().toString().trim())) {
                ToastUtils.showToast(mContext, ets[i].getHint() + "不能为空");
                return;
            }
            map.put(KEYS[i], ets[i].getText().toString().trim());
        }
        if (dataBean != null) {
            // Only an edit carries the id, which goes with the edit URL chosen on the next line.
            map.put("id", dataBean.getId());
        }
        HttpUtil.loadOk(this, dataBean == null ? Constant.Url_AddAddress : Constant.Url_EditAddress, new JSONObject(map).toString(), this, "SaveAddress", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        // Lets other screens reload their address lists; the reply body is not read here.
        EventBus.getDefault().post(Constant.Event_area_update);
        finish();
    }
}
