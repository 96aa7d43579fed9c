/*
 * Click handler that opens PersonalDetailActivity for the user shown in a ChatCommentActivity,
 * passing that activity's otherUserId as the "TARGET_ID" extra.
 */
package app.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.conversation.ChatCommentActivity;

import runtime.internal.checks.NullChecks;

public final class ChatCommentClickListener implements View.OnClickListener {
    public final ChatCommentActivity activity;

    public ChatCommentClickListener(ChatCommentActivity chatCommentActivity) {
        this.activity = chatCommentActivity;
    }

    @Override
    public final void onClick(View view) {
        ChatCommentActivity chatCommentActivity = this.activity;
        int i = ChatCommentActivity.DEFAULT_MODE;
        NullChecks.checkParameter(chatCommentActivity, "this$0");
        Intent intent = new Intent(chatCommentActivity, PersonalDetailActivity.class);
        String otherUserId = chatCommentActivity.otherUserId;
        // otherUserId has to be set by the time the view is clicked; this check guards it before
        // it goes into the extra and the activity starts.
        NullChecks.checkNotNull(otherUserId);
        intent.putExtra("TARGET_ID", otherUserId);
        chatCommentActivity.startActivity(intent);
    }
}
