package app.tools.log.util;

import android.util.Log;

/**
 * Error log under the name LogUtils.
 */
public class LogUtils {

    public static void logError(String message) {
        // String.valueOf gives "null" for a null message, which Log.e would not take.
        Log.e("LogUtils", String.valueOf(message));
    }
}
