/*
 * A WebView that renders an HTML string and keeps WebView's own touch handling, so its content can
 * be tapped and scrolled.
 */
package com.rentarex.sat.wedgit.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示html内容的WebView,可以点击、滑动
 */
public class CommonWebViewClick extends WebView {

    public CommonWebViewClick(Context context) {
        this(context, null);
    }

    public CommonWebViewClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes html first and baseUrl second, the reverse of CommonWebView.setText.
     */
    public void setHtmlText(String html, String baseUrl) {
        loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }
}
