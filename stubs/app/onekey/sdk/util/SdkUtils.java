// Plain stand-in for the one-key login SDK (sign-in with the phone's own number through the
// carrier): SdkUtils (its checks of the phone). One-key login is unavailable here:
// SdkUtils.isAvailable answers false, so LoginActivity starts nothing and the app's own phone login
// is the way in.
package app.onekey.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class SdkUtils {
    /** Whether one-key login can run on this phone: never here. */
    public static boolean isAvailable(Context context) {
        return false;
    }

    public static String getOperator(Context context) {
        return "Unknown_Operator";
    }

    public static boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
