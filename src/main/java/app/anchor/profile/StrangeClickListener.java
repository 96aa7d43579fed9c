/*
 * Opens StrangeActivity from the host's context on click, with no extras and without marking
 * anything as read.
 */
package app.anchor.profile;

import android.content.Intent;
import android.view.View;

import com.spring.happy.conversation.StrangeActivity;

/**
 * 陌生人请求点击事件监听
 */
public class StrangeClickListener implements View.OnClickListener {

    public final ChatHost activity;

    public StrangeClickListener(ChatHost activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, StrangeActivity.class);
        activity.startActivity(intent);
    }
}
