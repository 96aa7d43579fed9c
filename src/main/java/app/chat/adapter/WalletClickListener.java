/*
 * Opens the wallet screen when clicked on the gift dialog. It reads the dialog's gift-action
 * listener and, if one is set, starts WalletActivity from that listener's activity. With no
 * listener, the click does nothing.
 */
package app.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.spring.happy.common.WalletActivity;
import com.spring.happy.conversation.BottomGiftDialog;
import com.spring.happy.conversation.ChatVideoActivity$1;

import runtime.internal.checks.NullChecks;

public final class WalletClickListener implements View.OnClickListener {
    public final BottomGiftDialog dialog;

    public WalletClickListener(BottomGiftDialog bottomGiftDialog) {
        this.dialog = bottomGiftDialog;
    }

    @Override
    public final void onClick(View view) {
        BottomGiftDialog bottomGiftDialog = this.dialog;
        int i = BottomGiftDialog.DEFAULT_INDEX;
        NullChecks.checkNotNull(bottomGiftDialog, "this$0");
        BottomGiftDialog.OnGiftActionListener listener = bottomGiftDialog.getListener();
        if (listener != null) {
            // The listener is cast to ChatVideoActivity$1, whose this$0 field serves as the
            // Context both for building the Intent and for starting the activity.
            ChatVideoActivity$1 videoListener = (ChatVideoActivity$1) listener;
            videoListener.this$0.startActivity(new Intent(videoListener.this$0, WalletActivity.class));
        }
    }
}
