/*
 * Send callback for a message sent from the video chat screen: on success it converts the sent
 * message into a MessageCustomEntity, appends it to ChatActivity's shared list and scrolls down,
 * then posts a LastChatEvent for the other user; on error it logs a warning and shows a failure
 * toast.
 */
package app.chat.adapter;

import com.spring.happy.bean.MessageCustomEntity;
import com.spring.happy.conversation.ChatActivity;
import com.spring.happy.conversation.ChatVideoActivity;
import com.spring.happy.event.LastChatEvent;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import app.common.util.toast.ToastUtils;
import app.widget.adapter.base.grid.BaseGridAdapter;
import events.bus.core.EventBusUtil;

public class MessageSendCallback implements V2TIMSendCallback {
    public final ChatVideoActivity activity;

    public MessageSendCallback(ChatVideoActivity chatVideoActivity) {
        this.activity = chatVideoActivity;
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onSuccess(V2TIMMessage message) {
        // Conversion may yield null; then nothing is added to the list, but the LastChatEvent
        // below is still posted.
        MessageCustomEntity messageEntity = MessageHelper.toMessageEntity(
                MessageHelper.parseCustomMessage(message), message
        );
        if (messageEntity != null) {
            // The adapter is a static field of ChatActivity and may be null, in which case both
            // the add and the scroll are skipped.
            BaseGridAdapter adapter = ChatActivity.adapter;
            if (adapter != null) {
                adapter.add(messageEntity);
                ChatActivity.scrollToBottom();
            }
        }
        LastChatEvent lastChatEvent = new LastChatEvent();
        lastChatEvent.setUserID(this.activity.otherUserId);
        EventBusUtil.getDefault().post(lastChatEvent);
    }

    @Override
    public void onError(int i, String str) {
        // The warning has the form "code=6014,desc=..." for error code 6014, and is written before
        // the generic failure toast.
        this.activity.logWarn("code=" + i + ",desc=" + str);
        ToastUtils.showToast("发送失败");
    }
}
