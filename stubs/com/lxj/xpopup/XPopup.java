// Stand-in for XPopup's entry point (com.lxj.xpopup): the builder that makes ready-made popups.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /** A loading popup with this title; show() shows it. */
        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context, 0);
            popup.title = title;
            popup.popupInfo = info;
            return popup;
        }
    }
}
