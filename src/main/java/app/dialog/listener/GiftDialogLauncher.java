/*
 * Builds and shows a gift-sending dialog for an activity from a chat gift event. The dialog is set
 * up so that back presses and outside touches do not close it and the soft input does not open
 * automatically.
 */
package app.dialog.listener;

import android.app.Activity;

import com.spring.happy.dialog.ChatSendGiftDialog;
import com.spring.happy.event.ChatSendGiftEvent;

import app.popup.core.config.DialogConfig;
import app.ui.dialog.listener.ChatSendGiftListener;

public class GiftDialogLauncher {
    public static GiftDialogLauncher instance ;
    public void showGiftDialog(Activity context, final ChatSendGiftEvent event){
        final ChatSendGiftDialog mGiftDialog = new ChatSendGiftDialog(context);
        // An event with a null or empty gift list returns here, so the dialog is created but never
        // configured or shown.
        if(event.getGiftList()==null || event.getGiftList().size() ==0){
            return;
        }
        mGiftDialog.setOnSendListener(new ChatSendGiftListener(mGiftDialog, event) {
            @Override
            public void onSend(ChatSendGiftEvent.GiftListBean giftListBean) {

            }
        });
        DialogConfig config = new DialogConfig();
        config.popupType = 1;
        config.autoOpenSoftInput = false;
        // Both dismiss flags are set to the same Boolean.FALSE in one chained assignment.
        config.dismissOnBackPressed = config.dismissOnTouchOutside = Boolean.FALSE;
        mGiftDialog.popupInfo = config;
        mGiftDialog.show();
    }
}
