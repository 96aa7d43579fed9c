/*
 * Dismisses the profile screen's tip popup when run. It does nothing if the popup field is null or
 * the window is no longer showing, so it can run after the popup has closed.
 */
package app.anchor.detail;

import android.widget.PopupWindow;

import com.spring.happy.anchor.PersonalDetailActivity;

public final class DismissPopupRunnable implements Runnable {
    public final PersonalDetailActivity activity;

    @Override
    public final void run() {
        PersonalDetailActivity activity = this.activity;
        PopupWindow window = activity.tipPopup;
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public DismissPopupRunnable(PersonalDetailActivity activity) {
        this.activity = activity;
    }
}
