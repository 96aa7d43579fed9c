/*
 * Opens a comment-input popup over the bottom comment dialog when clicked. The popup gets two
 * listeners, each holding both the popup and the owning dialog: a submit bridge for its release
 * button and a dismiss listener. The popup config is filled in and attached before show(), so
 * touch-through and auto-dismiss are in place for that showing.
 */
package app.dialog.listener;

import android.view.View;

import app.popup.core.config.DialogConfig;
import com.spring.happy.dialog.BottomCommentDialog;
import com.spring.happy.dialog.BottomCommentInputDialog;

public final class BottomCommentClickListener implements View.OnClickListener {

    public final BottomCommentDialog dialog;

    public BottomCommentClickListener(BottomCommentDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        BottomCommentDialog dialog = this.dialog;
        int i = BottomCommentDialog.DEFAULT_VALUE;

        BottomCommentInputDialog popupView = new BottomCommentInputDialog(
                dialog.getActivity());
        // The bridge gets both the popup and the comment dialog, so a release click can act on
        // both.
        popupView.setOnReleaseClickListener(new CommentSubmitBridge(popupView, dialog));
        dialog.getActivity();
        DialogConfig config = new DialogConfig();
        config.isTouchThrough = Boolean.TRUE;
        config.autoDismiss = true;
        config.onDismiss = new CommentPopupListener(popupView, dialog);
        // Attached before show() below, so the popup is shown with these settings.
        popupView.dialogConfig = config;
        popupView.show();
    }
}
