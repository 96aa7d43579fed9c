/*
 * Closes the gift-sending popup when its close control is clicked. The dialog is held as a
 * BasePopupView, so dismiss comes from the popup base type.
 */
package app.dialog.listener;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.spring.happy.dialog.ChatSendGiftDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Close handler that only calls dismiss on the gift dialog.
 */
public final class ChatGiftCloseListener implements View.OnClickListener {
    public final ChatSendGiftDialog dialog;

    public ChatGiftCloseListener(ChatSendGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BasePopupView popup = dialog;
        int classInit = ChatSendGiftDialog.DEFAULT_VALUE;
        // Throws if the held dialog is null, before dismiss is reached.
        Intrinsics.checkNotNullParameter(popup, "this$0");
        popup.dismiss();
    }
}
