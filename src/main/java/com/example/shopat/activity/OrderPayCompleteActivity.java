/*
 * Shows the payment result, reading the order id and total price from SharedPreferencesUtils, so
 * both must be stored before this screen opens. Both buttons route to onClick, which opens either
 * the order list on its first page or the home screen. It then closes this page so that back does
 * not return to it.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;

/**
 * 描述：支付成功页：已支付的订单号与金额，去订单或回首页
 */
public class OrderPayCompleteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_complete);
        setBtnBackEnable();
        setTitleTxt("支付成功");
        ((TextView) findViewById(R.id.tv_order_id)).setText("订单号：" + SharedPreferencesUtils.getOrderId(mContext));
        ((TextView) findViewById(R.id.tv_total)).setText("支付金额：￥" + SharedPreferencesUtils.getOrderAllPrice(mContext));
        findViewById(R.id.btn_order).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_order) {
            SkipUtils.toOrderAllActivity(this, 0);
        } else {
            SkipUtils.toHomeActivity(this);
        }
        finish();
    }
}
