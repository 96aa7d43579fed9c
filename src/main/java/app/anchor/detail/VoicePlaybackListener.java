/*
 * Resets the host's wave view when voice playback completes and ignores the prepared event.
 * VoiceToggleClickListener hands an instance to AudioManager.play.
 */
package app.anchor.detail;

import android.media.MediaPlayer;

import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.widget.LineWaveVoiceView;

import java.util.Objects;

import app.chat.room.media.AudioManager;

/** Listener that resets the wave view after anchor voice playback finishes. */
public final class VoicePlaybackListener implements AudioManager.PlayListener {
    public final PersonalDetailActivity host;

    public VoicePlaybackListener(PersonalDetailActivity host) {
        this.host = host;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LineWaveVoiceView waveView = host.waveView;
        // Throws NullPointerException if the host has no wave view when playback completes.
        Objects.requireNonNull(waveView);
        waveView.reset();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }
}
