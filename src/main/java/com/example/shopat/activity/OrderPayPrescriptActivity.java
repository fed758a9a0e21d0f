/*
 * Shows the amount due for a prescription order and lets the user pay it by WeChat or Alipay.
 * onCreate stores the intent's total and order id in shared preferences and registers a local
 * receiver for Constant.APPLY. init then writes the pay type "prescript" and binds the two payment
 * rows. A tap posts the order id under the key crmbillcode through HttpUtil, and flush passes the
 * response to PayUtils for the matching channel. MyReceiver turns the later result broadcast into
 * a toast and, on success, into events and finish; onDestroy unregisters it.
 */
package com.example.shopat.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.EventMsg;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.PayUtils;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.example.shopat.utils.Tools;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 处方-订单支付页面
 */
public class OrderPayPrescriptActivity extends BaseActivity {

    private TextView tv_total;
    private LinearLayout ll_wx;
    private LinearLayout ll_zfb;
    private MyReceiver myReceiver;
    private String orderId;
    private String total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_prescript);
        // Both extras may be null; only total gets a fallback, in init.
        total=getIntent().getStringExtra("total");
        orderId=getIntent().getStringExtra("orderId");
        SharedPreferencesUtils.saveOrderAllPrice(mContext, total);
        SharedPreferencesUtils.saveOrderId(mContext,orderId);

        // Registered before any payment can start, so the result broadcast is always heard while
        // this screen is alive; onDestroy removes it.
        IntentFilter intentFilter = new IntentFilter(Constant.APPLY);
        myReceiver = new MyReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, intentFilter);
        init();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("支付订单");

        // The receiver checks this shared key on success. Because the mall pay screen writes
        // "mall" to the same key, the value left by the last screen to run init decides which
        // branch runs.
        SharedPreferencesUtils.saveOrderPayType(mContext,"prescript");
        tv_total = findViewById(R.id.tv_total);
        ll_wx = findViewById(R.id.ll_wx);
        ll_zfb = findViewById(R.id.ll_zfb);
        // Null or empty becomes "0" before parsing, so the label shows a formatted zero; a
        // non-numeric total makes parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(total)) {
            total = "0";
        }
        tv_total.setText("￥"+ Tools.format(Double.parseDouble(total)));

        ll_wx.setOnClickListener(this);
        ll_zfb.setOnClickListener(this);
    }

    @Override
    public void goBack(View v) {
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_wx: //微信
                // The flag is handed back to flush together with the server's JSON and picks the
                // payment channel there.
                pay("https://mall.example/api/PrePay/WeiXinPay","WxPay");
                break;
            case R.id.ll_zfb: //支付宝
                pay("https://mall.example/api/PrePay/aliPay", "AliPay");
                break;
        }
    }


    /**
     * Unlike the mall screen, the body carries only the order id, under crmbillcode, and no user
     * id.
     */
    private void pay(String url, String flag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("crmbillcode", orderId);
        JSONObject jsonObject = new JSONObject(params);
        String json = jsonObject.toString();
        HttpUtil.loadOk(this, url, json, this, flag, true);
    }

    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        switch (flag){
            case "WxPay":
                Log.e("WxPayPrescript", "json--prescript--");
                Log.e("WxPayPrescript", "json--prescript--"+ json);
                PayUtils.wxPay(this,json);
                break;
            case "AliPay":
                Log.e("AliPayPrescript", "json--prescript--");
                Log.e("AliPayPrescript", "json--prescript--"+json);
                PayUtils.aliPay(this,json);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
        }
    }

    class MyReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0 and is ignored by the default case.
            int apply_result=intent.getIntExtra("apply_result",0);
            Log.e("orderPayPrescript", "onReceive----apply_result---"+apply_result);
            switch (apply_result){
                case 1:
                    Log.e("orderPayPrescript", "用户取消支付----------");
                    ToastUtils.showToast(mContext,"取消支付");
                    break;
                case 2:
                    Log.e("orderPayPrescript", "支付失败----------");
                    ToastUtils.showToast(mContext,"支付失败");
                    break;
                case 3:
                    Log.e("orderPayPrescript", "支付成功----------");
                    ToastUtils.showToast(mContext,"支付成功");
                    // Which branch runs depends on the stored pay type, not on this class; it
                    // takes the mall branch only if another screen last wrote "mall".
                    if(SharedPreferencesUtils.getOrderPayType(mContext).equals("mall")){  //商城
                        SkipUtils.toPayCompleteActivity(OrderPayPrescriptActivity.this);
                        SharedPreferencesUtils.saveIspurchase(mContext,"1");
                        EventBus.getDefault().post(Constant.Event_order_pay);
                        Log.e("orderPayPrescript", "payType------mall----");
                    }else{ //处方
                        Log.e("orderPayPrescript", "payType------prescript----");

                        // Two events go out for the prescription case: the bare constant and an
                        // EventMsg wrapping the same constant with empty text, so subscribers to
                        // either type are notified.
                        EventBus.getDefault().post(Constant.Event_order_pay_prescript);
                        EventBus.getDefault().post(new EventMsg(Constant.Event_order_pay_prescript,""));
                    }
                    // Reached only on success (3); cancel and failure toast and keep the screen
                    // open.
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}
