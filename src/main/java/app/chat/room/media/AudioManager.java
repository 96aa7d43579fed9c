package app.chat.room.media;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

/**
 * The app's voice player and recorder holder: plays a voice message or signature (a file path or
 * URL) with one MediaPlayer at a time, and stops the MediaRecorder the voice signature screen
 * records with.
 */
public class AudioManager {

    /**
     * Created on first call. The class lock keeps two threads that both see null from making two.
     */
    public static AudioManager instance;
    public MediaPlayer mediaPlayer;
    public MediaRecorder mediaRecorder;

    public interface PlayListener {
        void onPrepared(MediaPlayer mediaPlayer);

        void onCompletion(MediaPlayer mediaPlayer);
    }

    public static AudioManager getInstance() {
        if (instance == null) {
            synchronized (AudioManager.class) {
                if (instance == null) {
                    instance = new AudioManager();
                }
            }
        }
        return instance;
    }

    /**
     * Stops what plays now, then plays path; the listener hears when it starts and when it ends.
     */
    public void play(String path, final PlayListener listener) {
        // Releases the previous player first, so at most one clip plays.
        stopPlayer();
        final MediaPlayer player = new MediaPlayer();
        // Stored before preparing, so a stopPlayer during the async prepare still releases this
        // player.
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Started in the callback because prepareAsync returns before the player is ready.
                mp.start();
                listener.onPrepared(mp);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(mp);
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            // An unreadable source ends playback at once, as a finished clip does.
            listener.onCompletion(player);
        }
    }

    public void stopPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            // Runs whether or not stop succeeded, so the native player is always freed.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void stopRecording() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException ignored) {
                // stopped before any audio was recorded
            }
            // Freed even when stop threw, so the next recording starts with a new recorder.
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
