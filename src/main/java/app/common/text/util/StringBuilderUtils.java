package app.common.text.util;

/**
 * A builder that starts with the given text, under the name StringBuilderUtils.
 */
public class StringBuilderUtils {

    public static StringBuilder create(String start) {
        // A null start appends the text "null".
        return new StringBuilder().append(start);
    }
}
