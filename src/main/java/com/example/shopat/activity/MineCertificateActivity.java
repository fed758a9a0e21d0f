/*
 * Honor-certificate screen showing the name and level title of the user passed in the "bean"
 * extra. Levels 0, 1 and 2 map to three titles; any other value shows 未知.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.MineRoot;

/**
 * 描述：荣誉证书
 */
public class MineCertificateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_certificate);
        setBtnBackEnable();
        setTitleTxt("荣誉证书");
        MineRoot.DataBean bean = (MineRoot.DataBean) getIntent().getSerializableExtra("bean");
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getName());
        ((TextView) findViewById(R.id.tv_level)).setText(bean.getLevel() == 0 ? "分销商" : (bean.getLevel() == 1 ? "核心" : (bean.getLevel() == 2 ? "联创" : "未知")));
    }
}
