// Plain stand-in for the one-key login SDK (sign-in with the phone's own number through the
// carrier): PreLoginManager (fetches the masked number before login). It fetches nothing. One-key
// login is unavailable here: SdkUtils.isAvailable answers false, so LoginActivity starts nothing
// and the app's own phone login is the way in.
package app.onekey.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;

public class PreLoginManager {
    private static final PreLoginManager instance = new PreLoginManager();

    public Context context;
    public AuthnHelper authnHelper;
    public int state;

    public static PreLoginManager getInstance() {
        return instance;
    }
}
