// Stand-in for XPopup's popup callback (com.lxj.xpopup): told when a popup is created, shown and
// dismissed; every method does nothing until overridden.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public abstract class SimpleCallback {
    public void onCreated(BasePopupView popupView) {
    }

    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }
}
