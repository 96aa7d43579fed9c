/*
 * Completion callback for pinning or unpinning a conversation in the comment activity. On success,
 * it reads the activity's pinned flag as the old state. The toggle, a PinnedConversationEvent on
 * the app event bus and the pinnedIds list all take the new state. After that the flag is flipped
 * and the list is saved. Errors are ignored, leaving every piece of state unchanged.
 */
package app.chat.adapter;

import com.spring.happy.conversation.ChatCommentActivity;
import com.spring.happy.event.PinnedConversationEvent;
import com.spring.happy.widget.ToggleView;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.util.LinkedList;

import events.bus.core.AppEventBus;
import runtime.internal.checks.NullChecks;

public final class PinnedConversationCallback implements V2TIMCallback {

    public final ChatCommentActivity activity;

    public PinnedConversationCallback(ChatCommentActivity chatCommentActivity) {
        this.activity = chatCommentActivity;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onSuccess() {
        ToggleView toggleView = this.activity.pinToggle;
        // pinToggle may be null; then only the visual toggle is skipped.
        if (toggleView != null) {
            toggleView.setChecked(!this.activity.pinned);
        }
        PinnedConversationEvent event = new PinnedConversationEvent();
        event.setUserID(this.activity.otherUserId);
        event.setPinned(!this.activity.pinned);
        AppEventBus.getEventBus().post(event);
        StringBuilder sb = new StringBuilder();
        sb.append("!top=");
        sb.append(!this.activity.pinned);
        this.activity.logDebug(sb.toString());
        // pinned still holds the old value here: true means unpinning, so the id is removed; false
        // means it is appended.
        if (this.activity.pinned) {
            LinkedList<String> linkedList = this.activity.pinnedIds;
            String mOtherID = this.activity.otherUserId;
            NullChecks.checkNotNull(mOtherID);
            linkedList.remove(mOtherID);
        } else {
            LinkedList<String> linkedList2 = this.activity.pinnedIds;
            String mOtherID2 = this.activity.otherUserId;
            NullChecks.checkNotNull(mOtherID2);
            linkedList2.add(mOtherID2);
        }
        // The flip must follow every read above, since each of them relies on the old value.
        this.activity.pinned = !this.activity.pinned;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("mTopUserIDData");
        sb2.append(this.activity.pinnedIds);
        this.activity.logDebug(sb2.toString());
        // The list is saved in LinkedList.toString form under c2c_pinned; ids a and b give "[a,
        // b]".
        this.activity.saveString("c2c_pinned", this.activity.pinnedIds.toString());
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onError(int i, String s) {
    }
}
