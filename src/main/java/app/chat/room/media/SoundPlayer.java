/*
 * Plays the message tip sound from raw resources through one shared player. play resets any
 * earlier player and then creates a fresh one, while stop only resets it.
 */
package app.chat.room.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import com.spring.happy.R;

/**
 * 声音播放器
 */
public class SoundPlayer {

    public static SoundPlayer instance;
    public static Context appContext;
    public MediaPlayer player;

    public static SoundPlayer getInstance(Context context) {
        // Each call overwrites the stored context, which play later uses to create the player.
        appContext = context;
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * 停止
     */
    public void stop() {
        if (player != null) {
            // reset returns the player to idle without releasing it, and the reference is kept
            // until play replaces it.
            player.reset();
        }
    }

    /**
     * 播放，不循环
     */
    @SuppressLint("ResourceType")
    public void play() {
        // Resets the previous player so it stops before a new one starts.
        stop();
        player = MediaPlayer.create(appContext, R.raw.message_tip);
        player.setLooping(false);
        player.start();
    }
}
