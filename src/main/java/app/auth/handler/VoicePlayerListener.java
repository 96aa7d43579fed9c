/*
 * Playback listener for the voice sign screen. When playback completes it returns the activity to
 * its preview state, and preparation triggers nothing.
 */
package app.auth.handler;

import android.media.MediaPlayer;

import app.chat.room.media.AudioManager;

import com.spring.happy.R;
import com.spring.happy.userinfo.VoiceSignActivity;

public class VoicePlayerListener implements AudioManager.PlayListener {

    public final VoiceSignActivity activity;
	public VoicePlayerListener(VoiceSignActivity owner){
		this.activity=owner;
	}

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The status text returns to the preview label, pause is cleared and hasPlayed is set. The
        // play icon and the record views then come back.
        activity.statusText.setText("试听");
        activity.isPaused = false;
        activity.hasPlayed = true;
        activity.playButton.setImageResource(R.drawable.play);
        activity.showRecordViews();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
    }

}
