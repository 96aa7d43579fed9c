package logging.util.output;

import kotlin.jvm.internal.Intrinsics;

/**
 * What a debug-only log leaves in a release build: its arguments' null check
 * (kotlin.jvm.internal.Intrinsics), which throws NullPointerException as Kotlin's does.
 */
public class LogPrinter {

    /**
     * Prints nothing: it throws NullPointerException naming name when value is null.
     */
    public static void print(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
