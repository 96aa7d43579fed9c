// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core): a popup just below the view that
// the options name (targetView); centred when none is named.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    void place(WindowManager.LayoutParams lp, PopupInfo info) {
        super.place(lp, info);
        // The popup always goes below here, unlike XPopup, which can place it above the target.
        if (info.targetView != null) {
            int[] at = new int[2];
            info.targetView.getLocationOnScreen(at);
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = at[0];
            lp.y = at[1] + info.targetView.getHeight();
        }
    }
}
