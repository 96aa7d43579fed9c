package app.presenter.listener.progressWith;

/**
 * Screen metrics under the name TabSelectedListener (the bottom dialogs take their height from it): see app.util.ResourceUtils.
 */
public class TabSelectedListener extends app.util.ResourceUtils {
}
