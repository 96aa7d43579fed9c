/*
 * Runnable that checks fine-location permission for a LocationActivity and then either moves on or
 * asks the user for the permission.
 */
package app.award.ui;

import android.Manifest;

import app.permission.request.PermissionHelper;
import com.spring.happy.R;
import com.spring.happy.common.LocationActivity;
import com.spring.happy.dialog.PermissionIntroDialog;

public final class LocationPermissionRunnable implements Runnable {

 public   LocationPermissionRunnable(LocationActivity activity) {
        activityRef = activity;
    }

    public final LocationActivity activityRef;
    @Override
    public void run() {
        LocationActivity activity = activityRef;
        // When permission is held, a LocationFinishRunnable is posted on loadingLayout after 3010
        // ms. Otherwise a PermissionIntroDialog with the location layout and a
        // LocationPermissionHelper is shown through showPopup.
        if (PermissionHelper.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            activity.loadingLayout.postDelayed(new LocationFinishRunnable(activity), 3010);
        } else {
            activity.showPopup(
                    new PermissionIntroDialog(activity, R.layout.popup_permission_location, new LocationPermissionHelper(activity)));
        }
    }
}
