package app.chat.room.media;

import android.content.Context;

/**
 * Silences the chat notification (the new-message ring of SoundPlayer) when the user signs out,
 * so no ring of the old account outlives its session. sendReady and logout are the two names the
 * sign-out paths call it by.
 */
public class MessageHub {

    public static MessageHub instance;
    public Context context;

    public static MessageHub getInstance(Context context) {
        if (instance == null) {
            instance = new MessageHub();
        }
        // Replaced on every call, always by the application context, so no activity is held.
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Only stops the ring. Calling it again is harmless to this class.
     */
    public void sendReady() {
        SoundPlayer.getInstance(context).stop();
    }

    public void logout() {
        sendReady();
    }
}
