// Stand-in for AndroidUtilCode's Utils (com.blankj.utilcode.util): getApp() gives the running
// Application (the app never calls Utils.init, so it is the process's current one).
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private Utils() {
    }

    public static Application getApp() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running Application", e);
        }
    }
}
