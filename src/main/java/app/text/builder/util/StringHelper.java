package app.text.builder.util;

/**
 * Builders of short messages under the name StringHelper.
 */
public class StringHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builder(String start) {
        // Same as newBuilder, under another name.
        return newBuilder(start);
    }

    /** The builder's text followed by the error; the code and name are not part of the text. */
    public static String appendError(Object error, StringBuilder builder, int code, String name) {
        // The builder is changed in place and keeps the appended error.
        return builder.append(error).toString();
    }

    /** The three joined, e.g. "com.spring.happy", "_", "happy" give "com.spring.happy_happy". */
    public static String buildVersionKey(String first, String separator, String second) {
        // A null part shows as "null" in the key.
        return first + separator + second;
    }

    /** The parts joined, to be continued by the caller. */
    public static StringBuilder buildLogMessage(String first, String second, String third, String fourth,
                                                String fifth) {
        // Returns the builder unfinished so more can be appended.
        return newBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
