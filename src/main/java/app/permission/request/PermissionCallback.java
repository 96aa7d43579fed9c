package app.permission.request;

import java.util.List;

/**
 * Told how a permission request ended. The files name the two outcomes in several ways; each
 * pair below is told the same thing, so a listener overrides the pair it uses.
 * <ul>
 * <li>granted (onGranted, onResult, onPermissionsResult, onPermissionGranted): the permissions
 * granted, and whether that is all that were asked for;</li>
 * <li>denied (onDenied, onError, onPermissionsDenied, onPermissionDenied): the permissions
 * refused, and whether the user refused some of them for good.</li>
 * </ul>
 * A request where some are granted and some refused tells both.
 */
public interface PermissionCallback {

    /**
     * Every method is empty by default, so a listener overrides only the names it uses.
     */
    default void onGranted(List<String> permissions, boolean all) {
    }

    default void onResult(List<String> permissions, boolean all) {
    }

    default void onPermissionsResult(List<String> permissions, boolean all) {
    }

    default void onPermissionGranted(List<String> permissions, boolean all) {
    }

    /**
     * never is true if, for at least one refused permission, the activity says no rationale should
     * be shown.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }

    default void onError(List<String> permissions, boolean never) {
    }

    default void onPermissionsDenied(List<String> permissions, boolean never) {
    }

    default void onPermissionDenied(List<String> permissions, boolean never) {
    }
}
