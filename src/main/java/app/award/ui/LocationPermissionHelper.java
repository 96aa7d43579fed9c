/*
 * Responds to a location-permission dialog by scheduling a dot update on the location activity,
 * with a delay value chosen by the outcome. Cancelling passes 1510. Confirming sets up a
 * PermissionHelper for ACCESS_FINE_LOCATION, whose callback passes 1510 when the permission is
 * granted and 31010 when it is denied.
 */
package app.award.ui;

import com.spring.happy.common.LocationActivity;

import java.util.List;

import app.permission.request.PermissionCallback;
import app.permission.request.PermissionHelper;
import app.dialog.listener.DialogListener;

public final class LocationPermissionHelper implements DialogListener {
    public final LocationActivity activity;

    @Override
    public void onCancel() {
        LocationActivity.scheduleDotUpdate(this.activity, 1510L);
    }

    @Override
    public void onConfirm() {
        PermissionHelper it = new PermissionHelper(this.activity);
        it.addPermission("android.permission.ACCESS_FINE_LOCATION");
        // The anonymous callback reaches the activity through the enclosing helper, so the helper
        // is kept alive as long as the callback is.
        it.setCallback(new PermissionCallback() {
            @Override
            public void onDenied(List<String> denied, boolean isAllDenied) {
                LocationActivity.scheduleDotUpdate(LocationPermissionHelper.this.activity, 31010L);
            }

            @Override
            public void onGranted(List<String> granted, boolean isAllGranted) {
                LocationActivity.scheduleDotUpdate(LocationPermissionHelper.this.activity, 1510L);
            }
        });
    }

    public LocationPermissionHelper(LocationActivity locationActivity) {
        this.activity = locationActivity;
    }
}
