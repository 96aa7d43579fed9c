/*
 * On click, opens the system notice screen for the fixed conversation c2c_10000, then marks user
 * 10000 as read through the host.
 */
package app.anchor.profile;

import android.content.Intent;
import android.view.View;

import com.spring.happy.conversation.SystemNoticeActivity;

/**
 * 系统消息点击事件监听
 */
public class SystemNoticeClickListener implements View.OnClickListener {

    public final ChatHost activity;

    public SystemNoticeClickListener(ChatHost activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, SystemNoticeActivity.class);
        intent.putExtra("conversationID", "c2c_10000");
        intent.putExtra("c2c_user_id", "10000");
        intent.putExtra("c2c_show_name", "系统消息");
        intent.putExtra("c2c_draft_text", "");
        intent.putExtra("c2c_face_url", "");
        activity.startActivity(intent);
        // Uses the same user ID as the extras above, so the two must stay in step.
        activity.markAsRead("10000");
    }
}
