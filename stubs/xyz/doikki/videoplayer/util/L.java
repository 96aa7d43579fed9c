// Stand-in for DKVideoPlayer's log helper (xyz.doikki.videoplayer.util): writes to logcat.
package xyz.doikki.videoplayer.util;

import android.util.Log;

public final class L {
    private static final String TAG = "DKPlayer";

    private L() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
