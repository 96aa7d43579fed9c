// Plain stand-in for the one-key login SDK (sign-in with the phone's own number through the
// carrier): AuthPageLauncher (opens its login page). It opens none; a failure only goes to the log.
// One-key login is unavailable here: SdkUtils.isAvailable answers false, so LoginActivity starts
// nothing and the app's own phone login is the way in.
package app.onekey.sdk.auth;

import android.content.Context;
import android.util.Log;

public class AuthPageLauncher {
    private static final AuthPageLauncher instance = new AuthPageLauncher();

    /** Set once the SDK is initialised; it never is here. */
    public Context context;

    public static AuthPageLauncher getInstance() {
        return instance;
    }

    public void onFailure(int code, String operator, String result, int action, String codeText,
                          String message, long now, long startUptime, long startTime) {
        Log.w("OneKeyLogin", "login page failed: " + code + " " + message + " " + result);
    }
}
