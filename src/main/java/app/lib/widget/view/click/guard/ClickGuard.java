package app.lib.widget.view.click.guard;

/**
 * The guard against repeated clicks under the name ClickGuard: see app.util.ResourceUtils#isFastClick.
 */
public class ClickGuard extends app.util.ResourceUtils {
}
