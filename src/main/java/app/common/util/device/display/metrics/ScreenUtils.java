package app.common.util.device.display.metrics;

/**
 * Screen metrics under the name ScreenUtils: see app.util.ResourceUtils.
 */
public class ScreenUtils extends app.util.ResourceUtils {
}
