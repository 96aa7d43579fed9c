// Stand-in for XPopup's popup options (com.lxj.xpopup). The app assigns them to a popup under the
// names its callers use (app.popup.core.config.DialogConfig and its aliases extend this class).
// One option often stands under several names here, each name written by a caller: a null Boolean
// is "not set", and the popup reads the first name that is set.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    // closes on the back key
    public Boolean dismissOnBackPressed, dismissOnBackPress, cancelable, dismissOnBack;
    // closes on a touch outside the popup
    public Boolean dismissOnTouchOutside, touchOutside, dismissOnOutside, canceledOnTouchOutside;
    // closes on neither (both of the above)
    public Boolean dismissible;
    // dims the screen behind the popup
    public Boolean hasShadow, hasShadowBg, dimBehind, modal;
    // list popups close themselves after a choice
    public Boolean autoDismiss;
    // touches outside the popup reach the screen below
    public Boolean isTouchThrough;
    // the window moves up above the soft keyboard; the keyboard opens with the popup
    public Boolean moveUpToKeyboard, autoOpenSoftInput;
    // kept as set; a Dialog shows no animation, title or close button of its own
    public Boolean animated, enabled, save, showTitle, showCloseButton, showCancel;
    // the popup kind or animation number the caller picked; kept as set
    public int style, popupType, type, mode, themeColor;
    // largest width in px (0: no limit)
    public int maxWidth;
    // the view an attached popup shows beside
    public View targetView;
    // told when the popup is created, shown and dismissed
    public SimpleCallback callback, onDismiss, popupCallback;

    public static boolean first(boolean otherwise, Boolean... values) {
        for (Boolean b : values) {
            if (b != null) return b;
        }
        return otherwise;
    }

    public boolean closesOnBack() {
        return first(first(true, dismissible), dismissOnBackPressed, dismissOnBackPress, cancelable, dismissOnBack);
    }

    public boolean closesOnTouchOutside() {
        return first(first(true, dismissible), dismissOnTouchOutside, touchOutside, dismissOnOutside, canceledOnTouchOutside);
    }

    public boolean dims() {
        return first(true, hasShadow, hasShadowBg, dimBehind, modal);
    }

    public boolean dismissesAfterChoice() {
        return first(true, autoDismiss);
    }

    public SimpleCallback[] callbacks() {
        return new SimpleCallback[] {callback, onDismiss, popupCallback};
    }
}
