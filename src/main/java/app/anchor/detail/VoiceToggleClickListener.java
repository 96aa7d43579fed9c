/*
 * Toggles voice playback on the detail page by flipping the host's voiceEnabled flag. When the
 * flag becomes false, the click starts the wave animation and plays voicePath, and
 * VoicePlaybackListener resets the wave when playback completes. When the flag becomes true, the
 * click resets the wave and stops the player.
 */
package app.anchor.detail;

import com.spring.happy.anchor.PersonalDetailActivity;
import com.spring.happy.widget.LineWaveVoiceView;

import java.util.Objects;

import app.chat.room.media.AudioManager;

/**
 * Click listener that toggles playback of the anchor's voice message.
 */
public final class VoiceToggleClickListener implements android.view.View.OnClickListener {
    public final PersonalDetailActivity host;

    public VoiceToggleClickListener(PersonalDetailActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(android.view.View it) {
        PersonalDetailActivity activity = host;
        // The assignment flips the flag before the test, so the branch follows the new value. A
        // flag that was true becomes false and takes the play path.
        if (!(activity.voiceEnabled = !activity.voiceEnabled)) {
            LineWaveVoiceView waveView = activity.waveView;
            Objects.requireNonNull(waveView);
            // starts the wave animation
            synchronized (waveView) {
                waveView.running = true;
                waveView.executor.execute(waveView.waveRunnable);
            }
            AudioManager audioManager = activity.audioManager;
            Objects.requireNonNull(audioManager);
            audioManager.play(activity.voicePath, new VoicePlaybackListener(activity));
        } else {
            LineWaveVoiceView waveView = activity.waveView;
            Objects.requireNonNull(waveView);
            waveView.reset();
            AudioManager audioManager = activity.audioManager;
            Objects.requireNonNull(audioManager);
            audioManager.stopPlayer();
        }
    }
}
