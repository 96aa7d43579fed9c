// Plain stand-in for the one-key login SDK (sign-in with the phone's own number through the
// carrier): UiConfig (the look of its login page). No page is shown, so the settings are only kept.
// One-key login is unavailable here: SdkUtils.isAvailable answers false, so LoginActivity starts
// nothing and the app's own phone login is the way in.
package app.onekey.sdk.auth;

import android.graphics.drawable.Drawable;

public class UiConfig {
    public static class Builder {
        public Drawable loadingDrawable;
        public Drawable hintBackground;
        public Drawable waitingBackground;
        public Drawable backDrawable;
        public int hintCornerRadius;
        public int waitingCornerRadius;
        public int agreementCornerRadius;
        public int sliderColor;
        public int agreementBackgroundColor;
        public int agreementOffsetX;
        public int agreementOffsetY;
        public int agreementStrokeWidth;
        public int backPadding;
        public int loginButtonTextColor;
        public int agreementTextColor;
        public int agreementLinkColor;
        public int checkBoxSize;
        public int hintTextColor;
        public int waitingTextColor;
        public boolean hideAgreement;

        public UiConfig build() {
            return new UiConfig();
        }
    }
}
