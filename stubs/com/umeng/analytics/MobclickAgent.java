// Plain stand-in for Umeng's MobclickAgent (usage analytics): it collects and sends nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onProfileSignOff() {
    }
}
