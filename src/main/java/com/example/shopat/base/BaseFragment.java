/*
 * Fragment version of BaseActivity: it is its own click and HttpUtil callback target, and it sets
 * mContext in onAttach. Its status-bar, keyboard and finish helpers act through the host activity.
 */
package com.example.shopat.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;

import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.Tools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 描述：Fragment 基类，与 BaseActivity 相同的点击监听与网络回调
 */
public class BaseFragment extends Fragment implements View.OnClickListener, HttpUtil.CallBack {

    protected Context mContext;
    //当前弹窗
    public PopupWindow w;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext stays null until the fragment is attached.
        mContext = context;
    }

    public float getStatusBarHeight() {
        return BaseActivity.statusBarHeight(mContext);
    }

    public void setSmartRefreshLayout(SmartRefreshLayout srl, String type) {
        srl.setEnableOverScrollDrag(true);
    }

    //收起软键盘
    public void hideInput() {
        Tools.closeJp(getActivity());
    }

    public void finish() {
        // getActivity() is null while detached, so call this only while attached.
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void flush(String json, String tag) {
    }
}
