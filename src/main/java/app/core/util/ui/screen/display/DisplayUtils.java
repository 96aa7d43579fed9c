package app.core.util.ui.screen.display;

/**
 * Screen metrics, sizes, the click guard and date formats under the name DisplayUtils: see
 * app.util.ResourceUtils. Some files reach the same helpers as DisplayUtils.ResourceUtils.
 */
public class DisplayUtils extends app.util.ResourceUtils {

    /**
     * Adds nothing; it reaches the same static helpers by the nested name.
     */
    public static class ResourceUtils extends app.util.ResourceUtils {
    }
}
