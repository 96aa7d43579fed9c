/*
 * Keeps one shared instance and a static system vibrator, which is taken from the application
 * context on every getInstance call.
 */
package app.chat.room.media;

import android.content.Context;
import android.os.Vibrator;

/**
 * Holds the system vibrator, set up by getInstance.
 */
public class VibratorUtils {

    static VibratorUtils instance;
    public static Vibrator vibrator;

    public static VibratorUtils getInstance(Context context) {
        if (instance == null) {
            instance = new VibratorUtils();
        }
        // This runs on every call, not only the first, so vibrator stays null until getInstance
        // has run once.
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        return instance;
    }
}
