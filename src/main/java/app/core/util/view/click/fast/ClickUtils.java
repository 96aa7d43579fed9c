package app.core.util.view.click.fast;

/**
 * The guard against repeated clicks under the name ClickUtils: see app.util.ResourceUtils#isFastClick.
 */
public class ClickUtils extends app.util.ResourceUtils {
}
