/*
 * Shows one system notice. init reads noticeSysId from the Intent and finds the views, then
 * initData posts that id as JSON. The reply returns through flush under "GetSystemDetail", which
 * sets the title and time and renders the notice's HTML content in a WebView. init has to run
 * first, because initData reads noticeSysId and flush writes to the views it found.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.HomeNoticeDetailRoot;
import com.example.shopat.root.HomeSystemNoticeRoot;
import com.example.shopat.utils.HttpUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 *
 * 系统通知详情界面
 *
 */

public class ReceiveNoticeDetailActivity extends BaseActivity {

    private HomeSystemNoticeRoot.DataBean.ListBean bean;
    private String noticeSysId;
    private TextView tv_time,tv_t,tv_msg,tv_content;
    private WebView web;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        init();
        initData();

    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("详情");
        // The id passed by the caller is the only input to the detail request.
        noticeSysId= this.getIntent().getStringExtra("noticeSysId");
        tv_time=findViewById(R.id.tv_time);
        tv_t=findViewById(R.id.tv_t);
        web=findViewById(R.id.web);
        tv_content=findViewById(R.id.tv_content);
    }

    private void initData(){
        HashMap<String, Object> map=new HashMap<>();
        map.put("noticeSysId",noticeSysId);
        String json=new JSONObject(map).toString();
        HttpUtil.loadOk(this,"https://api.mall.example/api/cms/noticeSys/info",json,this,"GetSystemDetail",true);
    }

    @Override
    public void flush(String json, String flag) {
        super.flush(json, flag);
        switch (flag){
            case "GetSystemDetail":
                // Fields from the parsed data feed the title, the time and the HTML body below.
                HomeNoticeDetailRoot oRoot=JSON.parseObject(json,HomeNoticeDetailRoot.class);
                tv_t.setText(oRoot.getData().getTitle());
                tv_time.setText(oRoot.getData().getCreateAt());
                //富文本
                web.getSettings().setJavaScriptEnabled(true);
                web.getSettings().setLoadsImagesAutomatically(true);
                web.requestFocus();
                // Links tapped inside the notice open in this same WebView, and returning true
                // marks the navigation as handled here instead of by an external browser.
                web.setWebViewClient(new WebViewClient(){
                    //设置当我在webView内部点击时依旧在当前WebView中显示 而不是跳转到系统浏览器
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                // The content is loaded as an HTML string in UTF-8 with no base URL, so images and
                // links in it need absolute addresses to resolve.
                web.loadDataWithBaseURL(null, oRoot.getData().getContent(), "text/html", "UTF-8", null);

                break;
        }
    }
}
