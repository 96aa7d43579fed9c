package support.util;

/**
 * dp to px under the name DensityUtils: see app.util.ResourceUtils.
 */
public class DensityUtils extends app.util.ResourceUtils {
}
