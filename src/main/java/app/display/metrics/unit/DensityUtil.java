package app.display.metrics.unit;

/**
 * dp to px under the name DensityUtil: see app.util.ResourceUtils.
 */
public class DensityUtil extends app.util.ResourceUtils {
}
