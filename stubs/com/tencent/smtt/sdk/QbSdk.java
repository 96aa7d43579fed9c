// Plain stand-in for Tencent X5's QbSdk (loader of the X5 web kernel). There is no X5 kernel to
// load: the X5 WebView stand-in uses the platform's WebView, so the settings are not used.
package com.tencent.smtt.sdk;

import java.util.Map;

public class QbSdk {
    public static void initTbsSettings(Map<String, Object> settings) {
    }
}
