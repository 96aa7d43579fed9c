/*
 * Runs on a Timer thread, so each tick posts its work to the UI thread before it touches the
 * activity's counter and progress bar.
 */
package app.auth.handler;

import com.spring.happy.userinfo.UserInfoEditActivity;

import java.util.TimerTask;

/**
 * Advances the voice signature's progress bar by one second of its duration per run.
 */
public class VoiceProgressTask extends TimerTask {
    public final UserInfoEditActivity activity;

    public VoiceProgressTask(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.voiceProgressValue++;
                int seconds = Integer.parseInt(activity.voiceDuration);
                // voiceDuration must parse as whole seconds. Math.max avoids dividing by zero and
                // the cap holds the bar at 100; three ticks of a 10-second voice give 30.
                activity.voiceProgressBar.setProgress(Math.min(100, activity.voiceProgressValue * 100 / Math.max(1, seconds)));
            }
        });
    }
}
