/*
 * Hosts an X5 WebView that loads the payment page passed in the intent's mWebUrl, sending a
 * Referer header set to a base URL picked from the stored environment setting. The WebViewClient
 * catches two kinds of URL. App-scheme payment links are handed to another app through an
 * ACTION_VIEW intent. Pages on the payment host are reloaded with the same Referer. Once the
 * activity has been paused, as when the payment app comes to the front, the next resume finishes
 * it, so the user returns to the previous screen.
 */
package com.spring.happy.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.spring.happy.R;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import app.main.module.base.TitleBarActivity;

/**
 * H5微信支付
 **/
public class WebViewH5PayActivity extends TitleBarActivity {

    //是否是第一次加载
    public boolean firstLoad = true;
    //是否暂停
    public boolean paused = false;
    public WebView webView;
    /**
     * Replaced in initView before any load, and every request this class makes sends it as the
     * Referer.
     */
    public String baseUrl = "http://app.walletpay.example";

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_h5_pay;
    }

    @Override
    public void initView() {
        getPreference("TOKEN", "");
        getPreference("USERID", "");
        // Any stored value other than ENVIRONMENT_PRODUCT selects the test base URL, while a
        // missing setting falls back to production.
        String KEY_ENVIRONMENT = getPreference("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");
        String url = getIntent().getStringExtra("mWebUrl");
        baseUrl = KEY_ENVIRONMENT.equals("ENVIRONMENT_PRODUCT") ? "http://app.walletpay.example" : "http://www.walletpay-test.example";
        //修改标题
        titleView.setText("微信支付");
        webView = findViewById(R.id.webView);
        //WebView加载web资源
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String url = webResourceRequest.getUrl().toString();
                logDebug("shouldOverrideUrlLoading===" + url);
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                // The WebView can't open these schemes, so the system resolves them to an
                // installed app. If no app handles the link, startActivity throws, and returning
                // false lets the WebView try the URL itself.
                if ((url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?"))) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        return false;
                    }
                    return true;
                } else if (url.contains("wx.tenpay.com")) {
                    // On any other release the URL is reloaded with the Referer header, and
                    // returning true cancels the default navigation.
                    String system = Build.VERSION.RELEASE;
                    if (!"4.4.3".equals(system) && !"4.4.4".equals(system)) {
                        Map<String, String> header = new HashMap<>(1);
                        header.put("Referer", baseUrl);
                        webView.loadUrl(url, header);
                        return true;
                    }
                    // on 4.4.3 / 4.4.4 redirect once through a script page loaded with the base URL
                    if (firstLoad) {
                        webView.loadDataWithBaseURL(baseUrl,
                                "<script>window.location.href=\"" + url + "\";</script>",
                                "text/html",
                                "utf-8",
                                null);
                        firstLoad = false;
                    }
                    return false;
                }
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (TextUtils.isEmpty(url)) {
                    return false;
                }
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://platformapi/startApp?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        return false;
                    }
                    return true;
                } else if (url.contains("wx.tenpay.com")) {
                    Map<String, String> header = new HashMap<String, String>(1);
                    header.put("Referer", baseUrl);
                    webView.loadUrl(url, header);
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//隐藏原声缩放控件
        settings.setUseWideViewPort(false);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setBlockNetworkImage(false);//显示所有网络图片
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        IX5WebSettingsExtension ex5WebSetting = webView.getSettingsExtension();
        if (ex5WebSetting != null) {
            ex5WebSetting.setDisplayCutoutEnable(true);
        }
        // The first load sends the same Referer as the reloads in the client.
        Map<String, String> header = new HashMap<>(1);
        header.put("Referer", baseUrl);
        webView.loadUrl(url, header);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loading is stopped and the client is detached before destroy, so no callback runs
        // against the released view.
        if (webView != null) {
            webView.stopLoading();
            webView.setWebViewClient(null);
            webView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        // Only onPause sets paused. The first resume after creation passes through, and any later
        // resume, such as returning from the payment app, closes the screen.
        if (paused) {
            finish();
        }
        super.onResume();
    }
}
