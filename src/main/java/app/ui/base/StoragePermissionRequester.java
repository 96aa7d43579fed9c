/*
 * Dialog listener that, on confirm, requests read and write external storage and camera together,
 * then uses the PermissionHelper callback to choose between opening the activity's video picker
 * and showing a permission intro. hasCameraPermission is set when all permissions are granted or
 * when CAMERA is among those granted. Cancelling does nothing.
 */
package app.ui.base;

import android.Manifest;
import android.content.Context;

import com.spring.happy.R;

import java.util.List;

import app.permission.request.PermissionCallback;
import app.permission.request.PermissionHelper;
import app.dialog.listener.DialogListener;
import app.ui.core.base.BaseActivity;

/**
 * Requests storage and camera permissions before opening the video picker.
 */
public class StoragePermissionRequester implements DialogListener {

    public final BaseActivity activity;
    public final Context context;

    public StoragePermissionRequester(BaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        PermissionHelper phelper = new PermissionHelper(context);
        phelper.addPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        phelper.request(new PermissionCallback() {

            @Override
            public void onGranted(List<String> grantPermission, boolean allRight) {
                // if permission is allow，pick.
                if (allRight) {
                    activity.hasCameraPermission = true;
                } else {
                    // Not all permissions granted
                    if (grantPermission.contains(Manifest.permission.CAMERA)) {
                        // Camera granted, storage missing
                        activity.hasCameraPermission = true;
                        activity.showPermissionIntro(activity.getString(R.string.Title), "没有相关权限，无法打开相册", null);
                        // Returning here skips openVideoPicker below.
                        return;
                    }
                }
                // Reached when all permissions are granted, or when only some are and CAMERA is
                // not among them; for example, storage granted and camera refused lands here with
                // hasCameraPermission unchanged.
                activity.openVideoPicker();
            }

            // The intro is shown only when WRITE_EXTERNAL_STORAGE is in the denial list, and this
            // callback never opens the picker.
            @Override
            public void onDenied(List<String> denyPermission, boolean allRight) {
                // if storage permission denied, warn
                if (denyPermission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // No external write and read permission
                    activity.showPermissionIntro(activity.getString(R.string.Title), "没有相关权限，无法打开相册", null);
                }
            }
        });
    }

    /**
     * Dismissing the dialog neither requests permissions nor opens the picker, unlike the other
     * two requesters.
     */
    @Override
    public void onCancel() {
    }
}
