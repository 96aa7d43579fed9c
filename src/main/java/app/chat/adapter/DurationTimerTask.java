/*
 * Counts call time. Each run adds one to the activity's pendingCount, then posts an update that
 * shows the count, formatted by AppUtils.formatDuration, in durationText.
 */
package app.chat.adapter;

import app.chat.room.media.AppUtils;
import com.spring.happy.conversation.ChatVideoActivity;

import java.util.TimerTask;

public class DurationTimerTask extends TimerTask {
    public final ChatVideoActivity activity;

    public DurationTimerTask(ChatVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pendingCount++;
        // The TextView may only be changed on the UI thread, and the posted code reads
        // pendingCount when it runs.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.durationText.setText(AppUtils.formatDuration(activity.pendingCount));
            }
        });
    }
}
