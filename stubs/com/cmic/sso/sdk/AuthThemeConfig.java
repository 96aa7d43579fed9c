// Plain stand-in for CMIC's AuthThemeConfig (the look of China Mobile's one-key login page). One-key
// login is unavailable here and shows no page, so the builder takes each setting and keeps none.
package com.cmic.sso.sdk;

import android.view.View;

public class AuthThemeConfig {
    public static class Builder {
        public Builder setNavTextColor(int color) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offset) {
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offset) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offset) {
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offset) {
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            return this;
        }

        public Builder setPrivacyOffsetY(int offset) {
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offset) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setLogBtnClickListener(View.OnClickListener listener) {
            return this;
        }

        public Builder setClauseColor(int color, int baseColor) {
            return this;
        }
    }
}
