/*
 * Web page screen registered with ARouter at RouterConfig.ACTIVITY_COMMON_DEAL. It loads the url
 * field, which is set from the intent's "url" extra, into a WebView with JavaScript enabled, and
 * sets the toolbar title to each page's title once it finishes loading.
 */
package com.rentarex.sat.ui.common;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentarex.sat.R;
import com.rentarex.sat.base.BaseActivity;
import com.rentarex.sat.common.RouterConfig;

/**
 * 通用的网页界面,显示传入的url
 */
@Route(path = RouterConfig.ACTIVITY_COMMON_DEAL)
public class DealActivity extends BaseActivity {

    /**
     * Left package-private so the injector class in this package can assign it directly.
     */
    @Autowired
    String url;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deal);
        getToolBar().setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Reads the title from the loaded page through view.getTitle(); the url parameter
                // here shadows the field.
                getToolBar().setTitle(view.getTitle());
            }
        });
        webView.loadUrl(url);
    }
}
