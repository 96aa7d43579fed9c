package app.chat.input;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the chat input while a panel is open brings the keyboard up in the panel's place,
 * with the content held still.
 */
public class InputTouchListener implements View.OnTouchListener {
    public final ChatHost2 host;

    public InputTouchListener(ChatHost2 host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only when the finger lifts while the panel is open; any other touch passes straight
        // through.
        if (event.getAction() == MotionEvent.ACTION_UP && host.panelView.isShown()) {
            host.expand();
            host.setKeyboardVisible(true);
            ChatHost2.updateState(host);
            if (host.emojiTab != null) {
                ((EmojiTabSelector) host.emojiTab).selectTab("keyboard");
            }
        }
        // Returning false lets the box still handle the touch itself, placing the cursor and
        // taking focus.
        return false;
    }
}
