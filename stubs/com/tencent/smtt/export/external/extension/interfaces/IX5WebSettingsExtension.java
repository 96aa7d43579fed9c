// Plain stand-in for Tencent X5's IX5WebSettingsExtension (settings only the X5 kernel has). The
// X5 WebView stand-in runs on the platform's WebView and hands out none (getSettingsExtension()
// answers null, as X5 does on the system kernel).
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebSettingsExtension {
    void setDisplayCutoutEnable(boolean enable);
}
