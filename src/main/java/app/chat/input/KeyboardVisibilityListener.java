/*
 * On each global layout pass, estimates from the visible window frame whether the soft keyboard is
 * open. If it is, asks ChatActivity to scroll to the bottom.
 */
package app.chat.input;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.spring.happy.conversation.ChatActivity;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ChatInputFragment panel;


    public KeyboardVisibilityListener(ChatInputFragment chatInputFragment) {
        this.panel = chatInputFragment;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        // The fragment must be attached here; otherwise getActivity returns null and the next line
        // throws.
        Activity activity = panel.getActivity();

        View rootView = activity.getWindow().getDecorView();
        rootView.getWindowVisibleDisplayFrame(rect);
        // rect.bottom is the lowest visible pixel; for example, a 2400 px root with a visible
        // bottom of 1400 leaves 1000 px hidden, which is above 800, so the keyboard counts as
        // shown.
        int from = rootView.getRootView().getHeight();
        // The keyboard is taken as shown when it covers more than a third of the root view
        boolean keyboardShown = from - rect.bottom > from / 3;
        if (keyboardShown) {
            // The cast throws if chatActivity is not a ChatActivity. scrollToBottom is static, so
            // the null check only decides whether it is called.
            ChatActivity chatActivity = (ChatActivity) panel.chatActivity;
            if (chatActivity != null) {
                ChatActivity.scrollToBottom();
            }
        }
    }
}
