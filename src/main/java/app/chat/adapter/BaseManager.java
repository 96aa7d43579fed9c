/*
 * Dialog listener for a ChatActivity$11 owner: confirming stores Boolean.TRUE under
 * "showFollowedDialog" through the owner's this$0 saveBoolean, while cancelling does nothing.
 */
package app.chat.adapter;

import app.dialog.listener.DialogListener;

import com.spring.happy.conversation.ChatActivity$11;

public class BaseManager implements DialogListener {
    public final ChatActivity$11 owner;

    @Override // app.dialog.listener.DialogListener
    public void onCancel() {
    }

    public BaseManager(ChatActivity$11 callback) {
        this.owner = callback;
    }

    @Override // app.dialog.listener.DialogListener
    public void onConfirm() {
        this.owner.this$0.saveBoolean("showFollowedDialog", Boolean.TRUE);
    }
}
