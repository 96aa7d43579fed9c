package app.common.util.text;

/**
 * A log message of a label and a value, under the name LogFormat.
 */
public class LogFormat {

    public static String format(String label, Object value) {
        // For example, format("id=", 7) gives "id=7", and a null value gives "null".
        return label + value;
    }
}
