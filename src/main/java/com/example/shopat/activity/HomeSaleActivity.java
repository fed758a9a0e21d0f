/*
 * Screen that sets only the title and back button and places a SaleGroupFragment into its fl
 * container.
 */
package com.example.shopat.activity;

import android.os.Bundle;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.fragment.SaleGroupFragment;

/**
 * 描述：特价管理
 */
public class HomeSaleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_sale);
        setBtnBackEnable();
        setTitleTxt("特价管理");
        // commit is not immediate; the fragment is added after this method returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl, SaleGroupFragment.newInstance()).commit();
    }
}
