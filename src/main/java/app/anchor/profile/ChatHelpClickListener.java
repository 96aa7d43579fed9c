/*
 * On click, opens the chat screen for the fixed help conversation, then marks that user's messages
 * as read through the host.
 */
package app.anchor.profile;

import android.content.Intent;
import android.view.View;

import com.spring.happy.conversation.ChatActivity;

/**
 * 在线客服点击事件监听
 */
public class ChatHelpClickListener implements View.OnClickListener {

    public final ChatHost activity;

    public ChatHelpClickListener(ChatHost activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, ChatActivity.class);
        intent.putExtra("isFromHelp", true);
        // The conversation ID is the c2c_ prefix plus the user ID 10001 used here and in
        // markAsRead, so all three must change together.
        intent.putExtra("conversationID", "c2c_10001");
        intent.putExtra("c2c_user_id", "10001");
        intent.putExtra("c2c_show_name", "在线客服");
        intent.putExtra("c2c_draft_text", "");
        intent.putExtra("c2c_face_url", "https://assets.example/客服头像.png");
        activity.startActivity(intent);
        activity.markAsRead("10001");
    }
}
