/*
 * Copies the text typed in the comment input dialog back into the comment dialog's text view
 * whenever the input popup shows or is dismissed. Nothing is copied once the input dialog's posted
 * flag is set, when the text is empty, or when the view is missing.
 */
package app.dialog.listener;

import android.text.TextUtils;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.spring.happy.dialog.BottomCommentDialog;
import com.spring.happy.dialog.BottomCommentInputDialog;

import app.popup.core.callback.PopupCallback;

public final class CommentPopupListener extends PopupCallback {
    public final BottomCommentInputDialog inputDialog;
    public final BottomCommentDialog commentDialog;

    public CommentPopupListener(BottomCommentInputDialog inputDialog, BottomCommentDialog commentDialog) {
        this.inputDialog = inputDialog;
        this.commentDialog = commentDialog;
    }

    @Override
    public void onShow(BasePopupView popupView) {
        // A posted comment is never written back into the comment dialog, so only an unsent draft
        // carries over.
        if (!inputDialog.posted) {
            String comment = inputDialog.getComment();
            if (!TextUtils.isEmpty(comment)) {
                TextView tv = commentDialog.commentView;
                if (tv != null) {
                    tv.setText(comment);
                }
            }
        }
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        // Keeps the typed draft in the comment dialog when the input closes.
        onShow(popupView);
    }
}
