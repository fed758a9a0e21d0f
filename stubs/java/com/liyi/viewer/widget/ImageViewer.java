// 占位实现 / stand-in for the ImageViewer library's ImageViewer: 布局里的大图查看层。本程序只把返回键先交给它
// （onKeyDown，继承自 View），从不打开它，所以它是一个空的 FrameLayout，不消费按键。
package com.liyi.viewer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ImageViewer extends FrameLayout {

    public ImageViewer(Context context) {
        super(context);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
