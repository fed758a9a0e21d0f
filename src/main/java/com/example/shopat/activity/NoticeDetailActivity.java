/*
 * Shows a notice's title, time and content. Callers pass either three strings or a notice bean;
 * when the bean is present, its fields replace the strings.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.HomeSystemNoticeRoot;

/**
 * 描述：通知详情（三个字符串或 bean，哪组有就显示哪组）
 */
public class NoticeDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        setBtnBackEnable();
        setTitleTxt("通知详情");
        String title = getIntent().getStringExtra("title");
        String time = getIntent().getStringExtra("time");
        String content = getIntent().getStringExtra("content");
        HomeSystemNoticeRoot.DataBean.ListBean bean = (HomeSystemNoticeRoot.DataBean.ListBean) getIntent().getSerializableExtra("bean");
        // The bean wins over the strings; if neither is passed, the three views get null, which
        // TextView shows as empty text.
        if (bean != null) {
            title = bean.getTitle();
            time = bean.getCreateAt();
            content = bean.getContent();
        }
        ((TextView) findViewById(R.id.tv_t)).setText(title);
        ((TextView) findViewById(R.id.tv_time)).setText(time);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
    }
}
