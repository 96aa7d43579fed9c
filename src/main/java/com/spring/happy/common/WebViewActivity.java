/*
 * Shows a web page inside a titled screen. initView sets the title from the intent, turns on
 * JavaScript and DOM storage in the WebView, and loads the URL only when one was passed. onDestroy
 * then stops and destroys the WebView, so the page does not keep loading after the screen closes.
 */
package com.spring.happy.common;

import com.spring.happy.R;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import app.main.module.base.TitleBarActivity;

/**
 * A web page (banner, agreements): titled from the "webView_title" extra, loading "webView_url" in
 * the app's WebView, links opening in the same page.
 */
public class WebViewActivity extends TitleBarActivity {
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        titleView.setText(getIntent().getStringExtra("webView_title"));
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        String url = getIntent().getStringExtra("webView_url");
        // Without a url extra the page stays blank rather than failing.
        if (url != null) {
            webView.loadUrl(url, new HashMap<>());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }
}
