// 占位实现 / stand-in for the zhengsr viewpagerlib library's PageHelperListener: 每页布局生成后交给调用方填数据。
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener<T> {
    void getItemView(View view, T data);
}
