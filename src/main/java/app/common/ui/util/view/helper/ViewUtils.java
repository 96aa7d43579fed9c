package app.common.ui.util.view.helper;

/**
 * Sizes and the click guard under the name ViewUtils: see app.util.ResourceUtils.
 */
public class ViewUtils extends app.util.ResourceUtils {
}
