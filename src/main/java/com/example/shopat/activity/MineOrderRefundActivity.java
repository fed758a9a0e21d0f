/*
 * Collects the courier name, tracking number, reason and quantity for returning one purchased
 * item, whose id, table name and bought count arrive as intent extras, and submits a return
 * request as JSON. onClick checks the inputs in a fixed order and stops at the first failure with
 * a toast. It then calls orderOperate when the whole bought quantity is returned, or
 * orderOperatePart with the chosen count. Both send through HttpUtil.loadOk with this activity as
 * callback, and flush handles either reply by tag: it posts two EventBus events, shows a toast and
 * closes the screen.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.ToastUtils;
import com.example.shopat.utils.Tools;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MineOrderRefundActivity extends BaseActivity {

    private EditText etName;
    private EditText etNum;
    private EditText etReason;
    private Button btnSubmit;
    private EditText etNumGood;
    private String id;
    private String tableName;
    private int totalNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund);
        init();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("退货");
        id = getIntent().getStringExtra("id");
        tableName = getIntent().getStringExtra("tableName");
        // The caller must pass "num" as a decimal string, because a missing or non-numeric extra
        // makes Integer.valueOf throw and the screen never finishes opening.
        totalNum = Integer.valueOf(getIntent().getStringExtra("num"));
        etName = findViewById(R.id.et_name);
        etNum = findViewById(R.id.et_num);
        etReason = findViewById(R.id.et_reason);
        etNumGood = findViewById(R.id.et_num_good);
        btnSubmit = findViewById(R.id.btn_submit);
        // The quantity field starts at the full bought count, so submitting without editing it
        // takes the full-return branch below.
        etNumGood.setText(getIntent().getStringExtra("num"));
        btnSubmit.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The soft keyboard is hidden before any validation toast appears.
        Tools.closeJp(this);
        int i = view.getId();
        if (i == R.id.btn_submit) {
            String name = etName.getText().toString().trim();
            String num = etNum.getText().toString().trim();
            String reason = etReason.getText().toString().trim();
            if (TextUtils.isEmpty(etNumGood.getText().toString().trim())) {
                ToastUtils.showToast(mContext, "请输入退货商品数量");
                return;
            }
            int goodNum;
            // Any text that does not parse as an int shows the same toast as the over-quantity
            // check below. This includes digits past int range, such as "99999999999".
            try {
                goodNum = Integer.parseInt(etNumGood.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.showToast(mContext, "退货商品数量超出购买数量");
                return;
            }
            if (goodNum == 0) {
                ToastUtils.showToast(mContext, "退货商品数量必须大于0");
                return;
            }
            // With 5 items bought, entering 6 is rejected here, while 1 to 5 pass on to the
            // text-field checks.
            if (goodNum > totalNum) {
                ToastUtils.showToast(mContext, "退货商品数量超出购买数量");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToast(mContext, "请输入物流名称");
                return;
            }
            if (TextUtils.isEmpty(num)) {
                ToastUtils.showToast(mContext, "请输入物流单号");
                return;
            }
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showToast(mContext, "请输入退货原因");
                return;
            }
            // Exactly 5 of 5 sends the full request without a count. Entering 3 of 5 sends the
            // partial request with backTotal "3".
            if (goodNum == totalNum) {
                orderOperate(name, num, reason);
            } else {
                orderOperatePart(name, num, reason, String.valueOf(goodNum));
            }
        }
    }

    /**
     * 退货
     *
     * @param expressName 物流名称
     * @param expressCode 物流单号
     * @param reason      退货原因
     */
    private void orderOperate(String expressName, String expressCode, String reason) {
        // userId comes from stored preferences, and id and tableName come from the extras read in
        // init. Together they identify whose order line is returned.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", SharedPreferencesUtils.getUserId(mContext));
        mHashMap.put("id", id);
        mHashMap.put("tableName", tableName);
        mHashMap.put("expressName", expressName);
        mHashMap.put("expressCode", expressCode);
        mHashMap.put("reason", reason);
        String toJson = new JSONObject(mHashMap).toString();
        // The tag "OrderRefund" is the key flush switches on, so it must match the case label
        // there.
        HttpUtil.loadOk(this, Constant.Url_OrderRefund, toJson, this, "OrderRefund", false);
    }

    /**
     * 部分退货
     *
     * @param expressName 物流名称
     * @param expressCode 物流单号
     * @param reason      退货原因
     * @param backTotal   退货数量
     */
    private void orderOperatePart(String expressName, String expressCode, String reason, String backTotal) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", SharedPreferencesUtils.getUserId(mContext));
        mHashMap.put("id", id);
        mHashMap.put("tableName", tableName);
        mHashMap.put("expressName", expressName);
        mHashMap.put("expressCode", expressCode);
        mHashMap.put("reason", reason);
        mHashMap.put("backTotal", backTotal);
        String toJson = new JSONObject(mHashMap).toString();
        // This uses a different endpoint and tag from the full return and adds backTotal, the
        // returned count as a string.
        HttpUtil.loadOk(this, Constant.Url_OrderRefundPart, toJson, this, "OrderRefundPart", false);
    }

    @Override
    public void flush(String json, String methodName) {
        // The base handling runs before this screen's own reaction to the reply.
        super.flush(json, methodName);
        switch (methodName) {
            // Both tags fall through to the same block, so full and partial returns finish
            // identically. The two events are posted for any subscribers, then the activity
            // closes.
            case "OrderRefund":// 退货
            case "OrderRefundPart":// 部分退货
                EventBus.getDefault().post(Constant.Event_good_refund_confirm);
                EventBus.getDefault().post(Constant.Event_good_refund);
                ToastUtils.showToast(mContext, "提交成功");
                finish();
                break;
        }
    }
}
