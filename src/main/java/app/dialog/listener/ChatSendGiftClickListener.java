/*
 * Sends the selected gift when clicked. It builds a request map from the stored user id, the
 * event's anchor id and the id of the gift at selectedIndex, plus fixed number, room and type
 * values. It posts the map through giveGift and hands the result to GiftSendObserver on the main
 * thread. The dialog is dismissed right after subscribing, without waiting for the response.
 */
package app.dialog.listener;

import android.view.View;

import app.core.data.prefs.AppPrefs;
import app.ui.base.api.ChatApi;
import async.core.thread.android.main.MainThreadSchedulers;
import async.core.thread.background.BackgroundSchedulers;
import com.spring.happy.dialog.ChatSendGiftDialog;

import java.util.HashMap;

public final class ChatSendGiftClickListener implements View.OnClickListener {

    public final ChatSendGiftDialog dialog;

    public ChatSendGiftClickListener(ChatSendGiftDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ChatSendGiftDialog dialog = this.dialog;
        int i = ChatSendGiftDialog.DEFAULT_VALUE;

        // Falls back to an empty user id when "USERID" is not stored.
        String mUserID = AppPrefs.getInstance().prefs
                .getString("USERID", "");

        HashMap<String, String> map = new HashMap<>();
        map.put("MID", mUserID);

        map.put("anchorId", String.valueOf(dialog.event.getAnchorId()));
        // selectedIndex must be a valid position in gifts; an index outside the list makes get
        // throw IndexOutOfBoundsException.
        map.put("giftId", String.valueOf(dialog.gifts.get(dialog.selectedIndex).getId()));
        map.put("number", "1");
        map.put("roomId", "0");
        map.put("type", "1");

        ChatApi.getInstance().getApi().giveGift(map)
                .subscribeOn(BackgroundSchedulers.IO)
                .subscribeOn(MainThreadSchedulers.mainThread())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new GiftSendObserver(dialog));
        // Runs as soon as the request is subscribed, so the observer gets the result after the
        // dialog has closed.
        dialog.dismiss();
    }
}
