/*
 * Watches layout passes of the activity window behind a comment input dialog to tell whether the
 * soft keyboard is up. It dismisses the dialog once the keyboard disappears after having been
 * seen. The dialog's enabled flag carries that state from one layout pass to the next.
 */
package app.dialog.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.spring.happy.dialog.BottomCommentInputDialog;

public final class CommentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BottomCommentInputDialog dialog;

    public CommentLayoutListener(BottomCommentInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        BottomCommentInputDialog dialog = this.dialog;
        Rect rect = new Rect();
        Window window = dialog.getActivity().getWindow();
        View decorView = window.getDecorView();
        // rect.bottom is the lowest visible pixel of the window, so the gap between it and the
        // root height is taken as the keyboard's height.
        decorView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = decorView.getRootView().getHeight();
        // the soft keyboard counts as shown when it covers more than a third of the root view
        boolean visible = (rootHeight - rect.bottom) > (rootHeight / 3);
        // Example: a root height of 1800 and a visible bottom of 1000 give a gap of 800, which is
        // above 600, so the keyboard counts as shown.
        if (visible) {
            dialog.enabled = visible;
        }
        // Requiring enabled stops a layout pass that runs before the keyboard first opens from
        // closing the dialog. Clearing enabled first keeps later passes from dismissing the dialog
        // again.
        if (dialog.enabled && !visible) {
            dialog.enabled = false;
            dialog.dismiss();
        }
    }
}
