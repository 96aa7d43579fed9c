/*
 * Timer task that adds one to a voice recording's elapsed-seconds counter on each run and shows it
 * as, for example, 5''. Progress is seconds * 100 / 60, so 30 gives 50.0. At 60 or more it stops
 * the recording.
 */
package app.auth.handler;

import com.spring.happy.userinfo.VoiceSignActivity;

import java.util.TimerTask;

public class RecordTimerTask extends TimerTask {
	
    public final VoiceSignActivity activity;
	
	public RecordTimerTask(VoiceSignActivity owner){
        super();
		this.activity=owner;
	}

    @Override
    public void run() {
        // The work is posted to the UI thread because it changes views and the activity's counter.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.recordedSeconds =activity. recordedSeconds+1;
                activity.durationText.setText( activity.recordedSeconds + "''");
                activity.progressView.setProgress(activity.recordedSeconds * 100 / 60F);
                if (activity.recordedSeconds >= 60) {
                    activity.stopRecording();
                }
            }
        });
    }
}
