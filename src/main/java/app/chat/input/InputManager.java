/*
 * Lazily creates one shared InputManager with double-checked locking and keeps the latest Context
 * in a static field.
 */
package app.chat.input;

import android.content.Context;
import android.widget.EditText;

public class InputManager {

    public static Context context;
    public static InputManager instance;
    public EditText editText;

    public static InputManager getInstance(Context context) {
        // Overwritten on every call, even when the instance exists, so the last caller's Context
        // wins.
        InputManager.context = context;

        if (instance == null) {
            synchronized (InputManager.class) {
                if (instance == null) {
                    instance = new InputManager();
                }
            }
        }
        return instance;
    }
}
