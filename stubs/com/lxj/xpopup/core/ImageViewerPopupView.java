// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup.core): the first commit only tests
// popups against this type, so it is a full-screen popup with nothing more.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.WindowManager;

public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    void place(WindowManager.LayoutParams lp, PopupInfo info) {
        super.place(lp, info);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    }
}
