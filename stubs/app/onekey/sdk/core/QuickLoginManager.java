// Plain stand-in for the one-key login SDK (sign-in with the phone's own number through the
// carrier): QuickLoginManager (its core: settings, listeners, actions). No action starts; a failure
// only goes to the log, since the app's listeners take no callbacks. One-key login is unavailable
// here: SdkUtils.isAvailable answers false, so LoginActivity starts nothing and the app's own phone
// login is the way in.
package app.onekey.sdk.core;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.cmic.sso.sdk.auth.AuthnHelper;

import app.onekey.sdk.auth.UiConfig;
import app.onekey.sdk.listener.AuthPageListener;
import app.onekey.sdk.listener.InitListener;
import app.onekey.sdk.listener.LoginResultListener;

public class QuickLoginManager {
    private static final QuickLoginManager instance = new QuickLoginManager();

    /** Set once the SDK is initialised; it never is here. */
    public Context context;
    public AuthnHelper authnHelper;
    public boolean autoFinish;
    public InitListener initListener;
    public AuthPageListener authPageListener;
    public LoginResultListener loginResultListener;
    public UiConfig uiConfig;
    public View customLayout;
    public View.OnClickListener customLayoutListener;

    public static QuickLoginManager getInstance() {
        return instance;
    }

    /** Starts a pre-login (2) or the login page (3): neither can start without a carrier link. */
    public void startAction(int action, Object extra, long startUptime, long startTime) {
    }

    public void reportFailure(int code, String operator, int action, String type, String subType,
                              String result, String startTime, long elapsed, long timeout,
                              String codeText, String message, boolean finish, boolean report) {
        Log.w("OneKeyLogin", "action " + action + " failed: " + code + " " + message + " " + result);
    }
}
