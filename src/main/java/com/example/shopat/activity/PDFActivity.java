package com.example.shopat.activity;

/**
 * 描述：PDF 文档：WebView 打开 url 处的文档，标题为 title
 */
public class PDFActivity extends MyWebView2 {
}
