/*
 * Opens the "url" extra in a WebView with JavaScript on, titled by the "title" extra.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;

/**
 * 描述：网页：WebView 打开 url，标题为 title
 */
public class MyWebView2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view2);
        setBtnBackEnable();
        setTitleTxt(getIntent().getStringExtra("title"));
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
