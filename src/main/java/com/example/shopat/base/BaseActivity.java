package com.example.shopat.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.utils.HttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 描述：页面基类。页面是自己的点击监听与网络回调（flush），标题栏见 layout_title
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, HttpUtil.CallBack {

    protected Context mContext;
    //当前弹窗
    public PopupWindow w;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void setBtnBackEnable() {
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
    }

    public void setTitleTxt(String title) {
        setTitle(this, title);
    }

    public void setTitle(Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.tv_top_title)).setText(title);
    }

    public void setTitleRightTxt(String txt) {
        TextView tvRight = (TextView) findViewById(R.id.tv_right_text);
        tvRight.setText(txt);
        tvRight.setVisibility(View.VISIBLE);
    }

    public void goBack(View view) {
        finish();
    }

    public float getStatusBarHeight() {
        return statusBarHeight(this);
    }

    //统一的下拉刷新设置
    public void setSmartRefreshLayout(SmartRefreshLayout srl, String type) {
        srl.setEnableOverScrollDrag(true);
    }

    static float statusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimension(id) : 0;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void flush(String json, String tag) {
    }
}
