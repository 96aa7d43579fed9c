/*
 * On click, if the followed dialog has a listener, it takes that listener's chat activity and
 * opens a notice dialog there. The notice gets a confirm callback built from the listener. The
 * followed dialog is dismissed afterwards in every case.
 */
package app.dialog.listener;

import android.view.View;

import app.chat.adapter.BaseManager;
import app.ui.base.NoticeDialogHelper;
import app.popup.core.config.DialogConfig;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.conversation.ChatActivity$11;
import com.spring.happy.dialog.FollowedDialog;
import com.spring.happy.dialog.NoticeDialog;

public final class FollowedClickListener implements View.OnClickListener {

    public final FollowedDialog dialog;

    public FollowedClickListener(FollowedDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        FollowedDialog dialog = this.dialog;
        int i = FollowedDialog.ZERO_VALUE;

        FollowedDialog.OnFollowedListener listener = dialog.listener;
        if (listener != null) {
            // Assumes the listener is a ChatActivity$11; any other implementation makes this cast
            // throw ClassCastException.
            ChatActivity$11 observer = (ChatActivity$11) listener;
            final ChatActivity activity = observer.this$0;
            BaseManager confirmCallback = new BaseManager(observer);
            final NoticeDialog noticeDialog = new NoticeDialog(activity, confirmCallback);

            // The helper gets the activity, the notice and five fixed strings, and is run when the
            // notice creates its view.
            noticeDialog.setOnCreateViewListener(new NoticeDialogHelper(activity,
                    noticeDialog, "\u4ee5\u540e\u4e0d\u518d\u63d0\u793a",
                    "\u9009\u62e9\u662f\u4ee5\u540e\u4e0d\u4f1a\u51fa\u73b0\u5173\u6ce8\u63d0\u9192",
                    "\u6e29\u99a8\u63d0\u9192", "\u662f", "\u5426"));

            DialogConfig config = new DialogConfig();
            config.popupType = 1;
            config.moveUpToKeyboard = false;
            // The chained assignment sets both fields to FALSE, so neither a back press nor a
            // touch outside closes the notice.
            config.dismissOnBackPressed = config.dismissOnTouchOutside = Boolean.FALSE;
            noticeDialog.dialogConfig = config;
            noticeDialog.show();
        }

        // Runs whether or not a listener was set, so the followed dialog always closes.
        dialog.dismiss();
    }
}
