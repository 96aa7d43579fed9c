// Plain stand-in for Tencent X5's WebResourceRequest: the URL of the platform request that the X5
// WebView stand-in hands to WebViewClient.shouldOverrideUrlLoading.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
