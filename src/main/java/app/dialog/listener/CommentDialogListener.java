/*
 * Forwards a load-more event from the comment dialog's refresh layout to the dialog's comment
 * listener as a refresh request. Nothing happens when no listener is set.
 */
package app.dialog.listener;

import com.spring.happy.dialog.BottomCommentDialog;

import app.widget.refresh.layout.core.api.RefreshLayoutApi;
import app.widget.refresh.layout.core.listener.OnLoadMoreListener;

public final class CommentDialogListener implements OnLoadMoreListener {
    public final BottomCommentDialog commentDialog;

    public CommentDialogListener(BottomCommentDialog commentDialog) {
        this.commentDialog = commentDialog;
    }

    @Override
    public final void onCommentDialogEvent(RefreshLayoutApi event) {
        BottomCommentDialog dialog = this.commentDialog;
        // The listener is read again on every event, so a listener set after construction is still
        // reached.
        BottomCommentDialog.CommentListener listener = dialog.getListener();
        if (listener != null) {
            listener.onRefresh();
        }
    }
}
