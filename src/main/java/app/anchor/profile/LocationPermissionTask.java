/*
 * Dialog listener that, on confirm, opens a system settings screen chosen from the denied state of
 * the location permission, starting it for result with request code 1025. On cancel it records on
 * the owning fragment that location was refused. Special permissions get their dedicated screens,
 * and every other outcome gets the app details page.
 */
package app.anchor.profile;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.util.List;

import app.chat.room.nearby.fragment.ChatBridge;
import app.dialog.listener.DialogListener;
import app.ui.base.BaseFragment;
import app.permissions.support.util.PermissionUtils;

public class LocationPermissionTask implements DialogListener {
    public final ChatBridge owner;

    public LocationPermissionTask(ChatBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        BaseFragment fragment = owner;
        ComponentActivity activity = fragment.activity;
        Intent intent;

        List<String> permissions = PermissionUtils.getDeniedPermissions(
                new String[]{"android.permission.ACCESS_FINE_LOCATION"});

        // A null or empty denied list, or one with no special permissions, falls back to the app
        // details screen, because only special permissions have their own settings pages here.
        if (permissions == null || permissions.isEmpty() ||
                !PermissionUtils.hasSpecialPermissions(permissions)) {
            intent = PermissionUtils.appDetailsIntent(activity);
        } else if (PermissionUtils.isRAndAbove() && permissions.size() == 3 &&
                permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE") &&
                permissions.contains("android.permission.READ_EXTERNAL_STORAGE") &&
                permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Reached only on Android R or later when exactly the three storage permissions are
            // denied, so the single all-files-access screen covers all of them.
            intent = PermissionUtils.manageStorageIntent(activity);
        } else if (permissions.size() == 1) {
            // A single denied permission picks its matching special settings screen; an unlisted
            // one falls back to app details.
            String permission = permissions.get(0);

            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
                intent = PermissionUtils.manageStorageIntent(activity);
            } else if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
                intent = PermissionUtils.installPackagesIntent(activity);
            } else if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
                intent = PermissionUtils.overlayIntent(activity);
            } else if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
                intent = PermissionUtils.notificationIntent(activity);
            } else if ("android.permission.WRITE_SETTINGS".equals(permission)) {
                intent = PermissionUtils.writeSettingsIntent(activity);
            } else {
                intent = PermissionUtils.appDetailsIntent(activity);
            }
        } else {
            intent = PermissionUtils.appDetailsIntent(activity);
        }

        // Request code 1025 must match the code the fragment checks when the user returns from
        // settings.
        owner.startActivityForResult(intent, 1025);
    }

    @Override
    public void onCancel() {
        owner.locationDenied = true;
    }
}
