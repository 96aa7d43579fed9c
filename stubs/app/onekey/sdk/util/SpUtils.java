// Plain stand-in for the one-key login SDK (sign-in with the phone's own number through the
// carrier): SpUtils (its stored settings). Nothing is stored, so each read answers its default.
// One-key login is unavailable here: SdkUtils.isAvailable answers false, so LoginActivity starts
// nothing and the app's own phone login is the way in.
package app.onekey.sdk.util;

import android.content.Context;

public class SpUtils {
    public static long getLong(Context context, String key, long defaultValue) {
        return defaultValue;
    }
}
