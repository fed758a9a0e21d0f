/*
 * Base for the app's screens. Each subclass is its own click, list-child-click, refresh/load-more
 * and HttpUtil callback target, so it can pass this to views and requests. Those hooks do nothing
 * by default, so a subclass overrides only what it uses. onCreate sets mContext, and the title
 * helpers expect the content layout to contain iv_back, tv_top_title and tv_right_text.
 */
package com.example.shopat.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.shopat.R;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SkipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 描述：页面基类。页面是自己的点击、列表子项点击、刷新加载监听与网络回调（flush），标题栏见 layout_title
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener, HttpUtil.CallBack,
        BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    protected Context mContext;
    //当前弹窗
    public PopupWindow w;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call super.onCreate first, so mContext is set before their own setup and
        // requests.
        mContext = this;
    }

    public void setBtnBackEnable() {
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
    }

    public void setTitleTxt(String title) {
        setTitle(this, title);
    }

    /**
     * Takes any activity, so it can set the title of another screen whose layout has tv_top_title.
     */
    public void setTitle(Activity activity, String title) {
        ((TextView) activity.findViewById(R.id.tv_top_title)).setText(title);
    }

    public void setTitleRightTxt(String txt) {
        TextView tvRight = findViewById(R.id.tv_right_text);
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

    //联系客服，带上订单信息
    public void lianxikefu(String kefu, String orderSn, String orderTime, String logisticsNum, String goodName, String address) {
        SkipUtils.toChatQueueActivity(this, kefu, orderSn, orderTime, logisticsNum, goodName, address);
    }

    //是否安装了微信
    public boolean isWeixinAvilible(Context context) {
        try {
            // Succeeds only when the package is installed; otherwise NameNotFoundException makes
            // the result false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static float statusBarHeight(Context context) {
        // Looks up the platform status_bar_height dimension by name; an absent resource gives id
        // 0, and the height is then 0 instead of an exception.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimension(id) : 0;
    }

    /**
     * The empty defaults let subclasses implement only the callbacks they need.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void flush(String json, String tag) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
