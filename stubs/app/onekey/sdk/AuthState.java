// Plain stand-in for the one-key login SDK (sign-in with the phone's own number through the
// carrier): AuthState (the state of its login page). The page is never enabled. One-key login is
// unavailable here: SdkUtils.isAvailable answers false, so LoginActivity starts nothing and the
// app's own phone login is the way in.
package app.onekey.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class AuthState {
    public static final AtomicBoolean authPageEnabled = new AtomicBoolean(false);
    public static long authStartUptime;
    public static long authStartTime;
    public static boolean authPending;
}
