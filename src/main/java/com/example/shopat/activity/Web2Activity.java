package com.example.shopat.activity;

/**
 * 描述：文件网页：与 MyWebView2 相同，WebView 打开 url，标题为 title
 */
public class Web2Activity extends MyWebView2 {
}
