package app.ui.dialog.listener;

import com.spring.happy.dialog.ChatSendGiftDialog;
import com.spring.happy.event.ChatSendGiftEvent;

/**
 * The send listener GiftDialogLauncher sets on a ChatSendGiftDialog: it holds the dialog and the
 * pushed gift event, which the dialog reads when its view is created.
 */
public class ChatSendGiftListener implements ChatSendGiftDialog.OnSendListener {
    public final ChatSendGiftDialog dialog;
    public final ChatSendGiftEvent event;

    /**
     * Both are held as given for the dialog to read later.
     */
    public ChatSendGiftListener(ChatSendGiftDialog dialog, ChatSendGiftEvent event) {
        this.dialog = dialog;
        this.event = event;
    }

    /**
     * Does nothing: choosing a gift here has no effect of its own; the dialog reads the event and
     * the dialog fields instead.
     */
    public void onSend(ChatSendGiftEvent.GiftListBean giftListBean) {
    }
}
