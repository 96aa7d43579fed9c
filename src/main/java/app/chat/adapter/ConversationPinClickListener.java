/*
 * Click handler that flips the pin state of one conversation through the Tencent IM conversation
 * manager, guarded against rapid repeated taps, and reports the outcome to a
 * PinnedConversationCallback bound to the same activity.
 */
package app.chat.adapter;

import android.view.View;

import com.spring.happy.conversation.ChatCommentActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import app.util.ResourceUtils;
import app.common.util.toast.ToastUtils;
import runtime.internal.checks.NullChecks;

public final class ConversationPinClickListener implements View.OnClickListener {
    public final ChatCommentActivity activity;
    public final String conversationId;

    public ConversationPinClickListener(ChatCommentActivity chatCommentActivity, String str) {
        this.activity = chatCommentActivity;
        this.conversationId = str;
    }

    @Override
    public final void onClick(View view) {
        ChatCommentActivity chatCommentActivity = this.activity;
        String str = this.conversationId;
        int DEFAULT_MODE = ChatCommentActivity.DEFAULT_MODE;
        NullChecks.checkNotNullParameter(chatCommentActivity, "this$0");
        NullChecks.checkNotNullParameter(str, "$conversationID");
        // A fast repeat click only shows a toast asking the user not to act too often, and no
        // request is sent.
        if (ResourceUtils.isFastClick()) {
            ToastUtils.showToast("请勿频繁操作");
            return;
        }
        // The requested state is the negation of the activity's pinned flag, so pinned true sends
        // an unpin request; the flag itself is not changed in this method.
        V2TIMManager.getConversationManager().pinConversation(str, !chatCommentActivity.pinned,
                new PinnedConversationCallback(chatCommentActivity));
    }
}
