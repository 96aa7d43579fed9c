/*
 * Receives a page of IM messages for a one-to-one chat and feeds it into the chat activity's
 * static adapter. The first flag chooses the mode. On the first load, converted messages are
 * appended and the list scrolls to the bottom; otherwise they are inserted at index 0, ahead of
 * what is shown. Both success and error end any running pull-to-refresh.
 */
package app.chat.adapter;

import com.spring.happy.conversation.ChatActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import app.shared.text.helper.AppConfig;

public class MessageLoadCallback implements V2TIMValueCallback<List<V2TIMMessage>> {

    public final ChatActivity activity;
    /**
     * true for the first load; it is also passed negated to convertMessages, so a later page
     * converts with true.
     */
    public final boolean first;
    public final String otherId;

    public MessageLoadCallback(ChatActivity chatActivity, boolean z, String str) {
        this.activity = chatActivity;
        this.first = z;
        this.otherId = str;
    }

    @Override
    public void onError(int i, String str) {
        this.activity.logInfo("load messages failed: " + i + " " + str);
        // Finishing only while refreshing leaves no spinner running after a failed load.
        if (this.activity.refreshLayout.isRefreshing()) {
            this.activity.refreshLayout.finishRefresh();
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(List<V2TIMMessage> list) {
        List<V2TIMMessage> v2TIMMessages = list;
        StringBuilder v = AppConfig.newLog("v2TIMMessages===");
        v.append(v2TIMMessages.size());
        this.activity.logInfo(v.toString());
        // An empty page skips the latestMessage update, conversion, adapter changes and the read
        // mark.
        if (v2TIMMessages.size() > 0) {
            // The last element of the returned list is kept as latestMessage.
            this.activity.latestMessage = v2TIMMessages.get(v2TIMMessages.size() - 1);
            List messages = ChatActivity.convertMessages(this.activity, v2TIMMessages, !this.first);
            if (ChatActivity.adapter == null) {
                this.activity.logInfo("mAdapter is null");
            } else {
                this.activity.logInfo("mAdapter is not null");
            }
            if (this.first) {
                ChatActivity.adapter.appendMessages(messages);
                ChatActivity.scrollToBottom();
            } else {
                ChatActivity.adapter.insertMessages(0, messages);
            }
            // After a non-empty page, this partner's C2C messages are marked read, with
            // EmptyImCallback as the completion callback.
            V2TIMManager.getMessageManager().markC2CMessageAsRead(this.otherId, new EmptyImCallback(this));
        }
        if (this.activity.refreshLayout.isRefreshing()) {
            this.activity.refreshLayout.finishRefresh();
        }
    }
}
