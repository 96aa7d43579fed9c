package app.support.text.builder;

/**
 * A builder that starts with the given text, under the name TextBuilders.
 */
public class TextBuilders {

    public static StringBuilder newTextBuilder(String start) {
        // StringBuilder.append turns a null start into the text "null".
        return new StringBuilder().append(start);
    }
}
