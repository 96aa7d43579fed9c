/*
 * Audio play listener that, when playback finishes, stops the ChatActivity's running animation,
 * shows its frame at index 2 and clears the activity's animationDrawable field; preparation is
 * ignored.
 */
package app.chat.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

import com.spring.happy.conversation.ChatActivity;

import app.chat.room.media.AudioManager;

public class MediaCompletionListener implements AudioManager.PlayListener {
    public final ChatActivity activity;

    public MediaCompletionListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // app.chat.room.media.AudioManager.PlayListener
    public void onPrepared(MediaPlayer mediaPlayer) {
    }

    @Override // app.chat.room.media.AudioManager.PlayListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        AnimationDrawable animationDrawable = this.activity.animationDrawable;
        // Does nothing if no animation is set or it has already stopped, so a repeated completion
        // leaves the field untouched.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            this.activity.animationDrawable.stop();
            this.activity.animationDrawable.selectDrawable(2);
            this.activity.animationDrawable = null;
        }
    }
}
