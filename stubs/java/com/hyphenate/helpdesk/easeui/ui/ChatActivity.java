// 占位实现 / stand-in for the Easemob helpdesk SDK's chat screen: 客服服务未接入，这一页只列出打开它的 Intent
// 带来的标题、客服号、队列和访客信息（控件在代码里建，不用资源）。
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChatActivity extends Activity {

    public static final String EXTRA_IM_NUMBER = "helpdesk_im_number";
    public static final String EXTRA_TITLE = "helpdesk_title";
    public static final String EXTRA_QUEUE = "helpdesk_queue";
    public static final String EXTRA_VISITOR = "helpdesk_visitor";

    private LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        setContentView(root);

        String title = in.getStringExtra(EXTRA_TITLE);
        setTitle(title);
        TextView tvTitle = line(title);
        tvTitle.setTextSize(18);
        line("客服服务未接入（占位页）");
        line("客服号：" + in.getStringExtra(EXTRA_IM_NUMBER));
        String queue = in.getStringExtra(EXTRA_QUEUE);
        if (queue != null) {
            line("队列：" + queue);
        }
        String[] visitor = in.getStringArrayExtra(EXTRA_VISITOR);
        if (visitor != null) {
            line("昵称：" + visitor[0]);
            for (int i = 1; i < visitor.length; i++) {
                line(visitor[i]);
            }
        }
    }

    private TextView line(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        root.addView(tv);
        return tv;
    }
}
