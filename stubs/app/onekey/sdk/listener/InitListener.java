// Plain stand-in for the one-key login SDK (sign-in with the phone's own number through the
// carrier): InitListener. The app's listeners take no callbacks. One-key login is unavailable here:
// SdkUtils.isAvailable answers false, so LoginActivity starts nothing and the app's own phone login
// is the way in.
package app.onekey.sdk.listener;

public interface InitListener {
}
