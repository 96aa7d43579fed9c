package app.permission.request;

import android.content.Context;

/**
 * Runtime permission requests under the name PermissionRequester: see PermissionHelper.
 */
public class PermissionRequester extends PermissionHelper {

    /**
     * Behaves as PermissionHelper; the context is used to find the activity that shows the dialog.
     */
    public PermissionRequester(Context context) {
        super(context);
    }
}
