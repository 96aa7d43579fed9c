/*
 * Connects the input dialog's release click to the comment dialog: the current input text is
 * passed to the comment dialog's listener as a reply. Nothing is sent when that listener is unset.
 */
package app.dialog.listener;

import com.spring.happy.dialog.BottomCommentDialog;
import com.spring.happy.dialog.BottomCommentInputDialog;

public final class CommentSubmitBridge implements BottomCommentInputDialog.ReleaseClickListener {
    public final BottomCommentInputDialog inputDialog;
    public final BottomCommentDialog commentDialog;

    public CommentSubmitBridge(BottomCommentInputDialog inputDialog, BottomCommentDialog commentDialog) {
        this.inputDialog = inputDialog;
        this.commentDialog = commentDialog;
    }

    @Override
    public void onReleaseClick() {
        // The comment is passed on as read, with no emptiness check at this point.
        String comment = inputDialog.getComment();
        BottomCommentDialog.CommentListener listener = commentDialog.getListener();
        if (listener != null) {
            listener.onReply(comment);
        }
    }
}
