package app.tab.ui.ui;

/**
 * Text of a progress value, under the name TextFormatter.
 */
public class TextFormatter {

    /** What the builder holds, then the progress, then the suffix: 42 and "%" give "42%". */
    public static String formatProgress(StringBuilder builder, int progress, String suffix) {
        // Appends to the caller's builder, which keeps the result as well.
        return builder.append(progress).append(suffix).toString();
    }
}
