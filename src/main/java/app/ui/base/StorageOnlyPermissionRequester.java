/*
 * Dialog listener that, on confirm, requests read and write external storage through
 * PermissionHelper. A grant opens the activity's video picker, while a denial shows a permission
 * intro with the Title string and a fixed message instead of the picker. Cancelling skips the
 * request and opens the picker directly.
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
 * Requests storage permissions before opening the video picker.
 */
public class StorageOnlyPermissionRequester implements DialogListener {

    public final BaseActivity activity;
    public final Context context;

    public StorageOnlyPermissionRequester(BaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        PermissionHelper phelper = new PermissionHelper(context);
        phelper.addPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phelper.request(new PermissionCallback() {

            @Override
            public void onGranted(List<String> grantPermission, boolean allRight) {
                // if permission is allow，pick.
                activity.openVideoPicker();
            }

            @Override
            public void onDenied(List<String> denyPermission, boolean allRight) {
                // if permission deny，warn
                activity.showPermissionIntro(activity.getString(R.string.Title), "没有相关权限，无法打开相册", null);
            }
        });
    }

    @Override
    public void onCancel() {
        // Unlike a denial, cancelling never shows the warning and goes straight to the picker.
        activity.openVideoPicker();
    }
}
