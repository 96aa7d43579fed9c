// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a popup along the bottom edge, as
// wide as the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    void place(WindowManager.LayoutParams lp, PopupInfo info) {
        // No drag-down to close, which the library's bottom popup allows by default.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
