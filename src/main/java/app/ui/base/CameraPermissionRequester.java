/*
 * Dialog listener that, on confirm, asks for CAMERA through PermissionHelper and then opens the
 * activity's video picker whether the permission is granted or denied; cancelling opens the picker
 * without asking. Setting the activity's hasCameraPermission flag is the only thing that differs
 * between the outcomes.
 */
package app.ui.base;

import android.Manifest;
import android.content.Context;

import java.util.List;

import app.permission.request.PermissionCallback;
import app.permission.request.PermissionHelper;
import app.dialog.listener.DialogListener;
import app.ui.core.base.BaseActivity;

/**
 * Requests the camera permission, then opens the video picker either way.
 */
public class CameraPermissionRequester implements DialogListener {

    public final BaseActivity activity;
    public final Context context;

    public CameraPermissionRequester(BaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onConfirm() {
        PermissionHelper phelper = new PermissionHelper(context);
        phelper.addPermissions(Manifest.permission.CAMERA);
        phelper.request(new PermissionCallback() {

            @Override
            public void onGranted(List<String> grantPermission, boolean allRight) {
                // if permission is allow，pick.
                activity.hasCameraPermission = true;
                activity.openVideoPicker();
            }

            @Override
            public void onDenied(List<String> denyPermission, boolean allRight) {
                // if permission deny
                int requestCode = BaseActivity.requestCode;
                // The picker opens even without camera access, and hasCameraPermission keeps its
                // earlier value.
                activity.openVideoPicker();
            }
        });
    }

    @Override
    public void onCancel() {
        activity.openVideoPicker();
    }
}
