package app.common.util.log;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's log: messages go to android.util.Log.
 */
public class Logger {

    /**
     * Logs at the priority, e.g. Log.DEBUG (3) or Log.WARN (5).
     */
    public static void log(int priority, String tag, String message) {
        // valueOf turns a null message into "null" before it reaches Log.
        Log.println(priority, tag, String.valueOf(message));
    }

    /**
     * Logs at debug level when debug is true.
     */
    public static void log(String tag, String message, Boolean debug) {
        // TRUE.equals treats a null flag as false without unboxing it.
        if (Boolean.TRUE.equals(debug)) {
            Log.d(tag, String.valueOf(message));
        }
    }

    /**
     * What a debug-only info log leaves in a release build: its arguments' null check, which
     * throws NullPointerException as Kotlin's does.
     */
    public static void i(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
