package app.anchor.detail;

import android.widget.PopupWindow;

import com.spring.happy.anchor.PersonalDetailActivity;

/**
 * When the video-chat tip closes (by a touch or by its timer), the chat icon stops shaking and the
 * pending timer is dropped.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PersonalDetailActivity activity;

    public PopupDismissListener(PersonalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // chatIcon may be unset. Only the animation call is guarded.
        if (activity.chatIcon != null) {
            activity.chatIcon.clearAnimation();
        }
        // Removing the runnable keeps a tip closed by touch from having its timer fire later.
        activity.getMainHandler().removeCallbacks(activity.dismissTipRunnable);
    }
}
