/*
 * A WebView that renders an HTML string and takes no touches, so taps and drags go on to the
 * parent layout.
 */
package com.rentarex.sat.wedgit.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 显示html内容的WebView,不处理点击,点击交给父布局(选项)
 */
public class CommonWebView extends WebView {

    public CommonWebView(Context context) {
        this(context, null);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the html as UTF-8 text/html; baseUrl resolves its relative links and images.
     */
    public void setText(String baseUrl, String html) {
        loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for every event leaves each touch unconsumed, so the parent's handling
        // receives it.
        return false;
    }
}
