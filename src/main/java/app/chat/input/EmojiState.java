/*
 * Holds a checked flag and an icon drawable, which start as false and null.
 */
package app.chat.input;

import android.graphics.drawable.Drawable;

public class EmojiState {
    public boolean checked = false;
    public Drawable icon = null;


}
