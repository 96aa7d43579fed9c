package app.common.util.date.format;

/**
 * Date formats under the name DateUtils: see app.util.ResourceUtils#formatDate.
 */
public class DateUtils extends app.util.ResourceUtils {
}
