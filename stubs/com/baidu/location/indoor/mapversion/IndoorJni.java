// Plain stand-in for Baidu location's IndoorJni (the native indoor-positioning library). The native
// library is not there: the loaded flag stays false, so callers keep to their own sensor path;
// stopPdr does nothing and pgo gives no heading (NaN), which callers replace with their own.
package com.baidu.location.indoor.mapversion;

public class IndoorJni {
    /** Whether the native library is loaded. */
    public static boolean 하루에 = false;

    public static void stopPdr() {
    }

    public static float[] pgo() {
        return new float[]{Float.NaN};
    }
}
