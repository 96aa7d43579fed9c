/*
 * Finds which of a list of permissions the application lacks, checked against
 * BaseApplication.appContext, and whether any of them is one of the SPECIAL permissions that the
 * runtime dialog cannot grant. For each such kind it builds an Intent that opens the matching
 * system settings page. All the pages except the notification page are aimed at this app through a
 * "package:" URI built by packageIntent.
 */
package app.permissions.support.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.spring.happy.base.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Which permissions are still refused, and the system settings page where the user can grant
 * each kind.
 */
public class PermissionUtils {

    /**
     * Granted only on their own settings pages, not by the runtime dialog.
     */
    static final List<String> SPECIAL = Arrays.asList(
            "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.REQUEST_INSTALL_PACKAGES",
            "android.permission.SYSTEM_ALERT_WINDOW", "android.permission.NOTIFICATION_SERVICE",
            "android.permission.WRITE_SETTINGS");

    /**
     * Those of the permissions the application does not hold.
     */
    public static List<String> getDeniedPermissions(String[] permissions) {
        // The result keeps the input's order and any duplicates; an empty array gives an empty
        // list.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Checks against the application context, so callers need no Context of their own.
            if (BaseApplication.appContext.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static boolean hasSpecialPermissions(List<String> permissions) {
        for (String permission : permissions) {
            // Stops at the first special permission found; an empty list gives false.
            if (SPECIAL.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isRAndAbove() {
        // True on Android 11 (API 30) and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static Intent appDetailsIntent(Context context) {
        return packageIntent(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    public static Intent manageStorageIntent(Context context) {
        return packageIntent(context, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
    }

    public static Intent installPackagesIntent(Context context) {
        return packageIntent(context, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
    }

    public static Intent overlayIntent(Context context) {
        return packageIntent(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    }

    public static Intent writeSettingsIntent(Context context) {
        return packageIntent(context, Settings.ACTION_MANAGE_WRITE_SETTINGS);
    }

    public static Intent notificationIntent(Context context) {
        // This page names the app through the EXTRA_APP_PACKAGE extra instead of a "package:" URI.
        return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    }

    static Intent packageIntent(Context context, String action) {
        // A package named a.b gives the URI "package:a.b", which points the settings page at this
        // app.
        return new Intent(action, Uri.parse("package:" + context.getPackageName()));
    }
}
