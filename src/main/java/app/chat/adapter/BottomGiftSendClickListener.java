/*
 * Click handler for the gift dialog's send button. After a repeat-click guard, it builds a request
 * map from the dialog's user id, the partner id and the selected gift, then hands the map to the
 * dialog's listener. That listener is cast to ChatVideoActivity$1, and the request goes through
 * ChatPresenter.giveGift. GiftCallback2 receives the result along with the selected position.
 */
package app.chat.adapter;

import android.view.View;

import com.spring.happy.conversation.BottomGiftDialog;
import com.spring.happy.conversation.ChatVideoActivity$1;

import java.util.HashMap;
import java.util.Objects;

import app.util.ResourceUtils;
import app.common.util.toast.ToastUtils;
import runtime.internal.checks.NullChecks;

public final class BottomGiftSendClickListener implements View.OnClickListener {

    public final BottomGiftDialog dialog;
    public final String otherId;

    public BottomGiftSendClickListener(BottomGiftDialog bottomGiftDialog, String str) {
        this.dialog = bottomGiftDialog;
        this.otherId = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomGiftDialog this$0 = this.dialog;
        String mOtherID = this.otherId;
        int i = BottomGiftDialog.DEFAULT_INDEX;
        NullChecks.checkNotNull(this$0, "this$0");
        // Repeat clicks show a toast and stop before any map is built.
        if (ResourceUtils.isRepeatClick()) {
            ToastUtils.showMessage("请不要频繁操作");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("MID", this$0.userId);
        // An empty partner id fails this check, even though MID is already in the map.
        NullChecks.checkNotEmpty(mOtherID, "mOtherID");
        hashMap.put("anchorId", mOtherID);
        // selectedPosition must index into selectedGifts, or get throws before anything is sent.
        hashMap.put("giftId", this$0.selectedGifts.get(this$0.selectedPosition).getId().toString());
        hashMap.put("number", "1");
        hashMap.put("roomId", "0");
        hashMap.put("type", "1");
        // With no listener set, the map is built but no request is made.
        BottomGiftDialog.OnGiftActionListener listener = this$0.getListener();
        if (listener != null) {
            int position = this$0.selectedPosition;
            // The cast requires the listener to be a ChatVideoActivity$1; any other implementation
            // throws ClassCastException.
            ChatVideoActivity$1 chatVideoActivity$1 = (ChatVideoActivity$1) listener;
            chatVideoActivity$1.this$0.logDebug("onSendGift=============");
            ChatPresenter chatPresenter = (ChatPresenter) chatVideoActivity$1.this$0.presenter;
            chatPresenter.subscribe(chatPresenter.api.giveGift(hashMap), new GiftCallback2(chatPresenter, position));
            Objects.requireNonNull(chatVideoActivity$1.this$0);
        }
    }
}
