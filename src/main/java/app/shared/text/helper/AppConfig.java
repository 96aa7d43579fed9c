package app.shared.text.helper;

import android.util.Log;

import java.io.File;
import java.util.HashMap;

/**
 * Small text helpers under the name AppConfig: builders that start a message, joins of a few
 * parts, a one-entry request map, and whether a file to upload is there.
 */
public class AppConfig {

    /**
     * StringBuilder.append turns a null start into the text "null".
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    /**
     * Same as newBuilder; the other names below only call it for their callers.
     */
    public static StringBuilder newLogBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder startMessage(String start) {
        return newBuilder(start);
    }

    public static StringBuilder newLog(String start) {
        return newBuilder(start);
    }

    public static StringBuilder debugInfo(String start) {
        return newBuilder(start);
    }

    /**
     * The three parts joined, to be continued by the caller.
     */
    public static StringBuilder buildKey(String first, String second, String third) {
        // Returns the builder unfinished, so the caller can keep appending.
        return newBuilder(first).append(second).append(third);
    }

    /**
     * What the builder holds, then the value, then the suffix: 12 and "''" give "12''".
     */
    public static String buildLog(StringBuilder builder, Object value, String suffix) {
        // Appends to the caller's builder, so that builder holds the result afterwards too.
        return builder.append(value).append(suffix).toString();
    }

    public static String formatProgress(StringBuilder builder, int progress, String suffix) {
        // For example, 75 and "%" give "75%" after what the builder holds.
        return buildLog(builder, progress, suffix);
    }

    public static String formatError(String first, String second, String third, String fourth) {
        // Plain concatenation: a null part shows as "null".
        return first + second + third + fourth;
    }

    /**
     * Logs the message followed by the value under the tag, at debug level.
     */
    public static void log(String message, Object value, String tag) {
        // The tag is the last argument here, unlike Log.d.
        Log.d(tag, message + value);
    }

    public static HashMap<String, String> buildParams(String key, String value) {
        // A new map each call, so callers may add to it freely.
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /**
     * True when the path names a file that exists.
     */
    public static boolean isAllowedFile(String path) {
        // False for a folder and for a path with nothing at it.
        return path != null && new File(path).isFile();
    }
}
