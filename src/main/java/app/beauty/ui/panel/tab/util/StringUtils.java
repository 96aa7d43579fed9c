package app.beauty.ui.panel.tab.util;

import kotlin.text.StringsKt;

/**
 * String helpers under the name StringUtils: a null-safe text, message builders, and Kotlin's
 * string functions (kotlin.text.StringsKt), whose trailing int is the mask of defaulted arguments.
 */
public class StringUtils {

    /** The text, or "" for null. */
    public static String nonNull(String text) {
        return text == null ? "" : text;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    /** What the builder holds, then the value, then the suffix: 12 and "''" give "12''". */
    public static String appendDuration(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /**
     * mask is ignored; every argument is passed explicitly. The result is -1 when value does not
     * occur from startIndex on.
     */
    public static int indexOf(CharSequence text, String value, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, value, startIndex, ignoreCase);
    }

    /** True when the text contains the other. */
    public static boolean matches(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        // mask is ignored here as well.
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean equals(String first, String second, boolean ignoreCase, int mask) {
        // When ignoreCase is true, "A" and "a" compare equal.
        return StringsKt.equals(first, second, ignoreCase);
    }
}
