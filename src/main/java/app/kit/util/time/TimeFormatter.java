package app.kit.util.time;

/**
 * Time formats under the name TimeFormatter: see app.util.ResourceUtils#formatTime.
 */
public class TimeFormatter extends app.util.ResourceUtils {
}
