package stdlib.text;

import kotlin.text.StringsKt;

/**
 * Kotlin's indexOf (kotlin.text.StringsKt) under the name StringSearch; the trailing int is the
 * mask of defaulted arguments.
 */
public class StringSearch {

    /**
     * mask is ignored and all four arguments always passed; -1 when value is not found.
     */
    public static int indexOf(CharSequence text, String value, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, value, startIndex, ignoreCase);
    }
}
