// Plain stand-in for the one-key login SDK (sign-in with the phone's own number through the
// carrier): OneKeyLoginManager (its entry point). One-key login is unavailable here:
// SdkUtils.isAvailable answers false, so LoginActivity starts nothing and the app's own phone login
// is the way in.
package app.onekey.sdk;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager instance = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return instance;
    }
}
