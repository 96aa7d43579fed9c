package app.chat.input;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Swaps the soft keyboard and the panel under the chat input (emoji, gifts, quick phrases): the
 * panel takes the keyboard's height, and the content above (container, a weighted child of a
 * vertical LinearLayout) keeps its height while the two swap, so it does not jump.
 */
public class ChatHost2 {
    public Activity context;
    public InputMethodManager inputMethodManager;
    public SharedPreferences sharedPrefs;
    /** The panel under the input bar. */
    public View panelView;
    /** The content above the input bar. */
    public View container;
    public EditText inputEdit;
    /** Switches the input bar's panel button icon (an EmojiTabSelector). */
    public EmojiTab emojiTab;
    /** The button whose panel was opened last. */
    public View currentAnchor;

    /** Fixes the content at its present height. */
    public void expand() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        // Pinned to its measured pixels with weight cleared, so the content no longer takes up the
        // free space left by the keyboard.
        params.height = container.getHeight();
        params.weight = 0;
    }

    /** Lets the content take the free height again, once keyboard and panel have swapped. */
    public static void updateState(ChatHost2 host) {
        // The 200 ms delay lets the keyboard and panel finish swapping before the content may
        // resize again.
        host.inputEdit.postDelayed(new ExpandLayoutTask(host), 200);
    }

    /** Shows the panel in the keyboard's place and hides the keyboard. */
    public void collapse() {
        int height = measureHeight();
        // When the keyboard is down nothing can be measured, so the last stored height is used, or
        // 270dp if none is stored (540 px at density 2).
        if (height == 0) {
            height = sharedPrefs.getInt("soft_input_height", (int) (270 * context.getResources().getDisplayMetrics().density));
        }
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        panelView.getLayoutParams().height = height;
        panelView.setVisibility(View.VISIBLE);
    }

    /** Hides the panel; with keyboard true the soft keyboard comes up in its place. */
    public void setKeyboardVisible(boolean keyboard) {
        if (panelView.isShown()) {
            panelView.setVisibility(View.GONE);
            if (keyboard) {
                inputEdit.requestFocus();
                inputEdit.post(new ShowKeyboardTask(this));
            }
        }
    }

    /** Shows the panel, or hides it without bringing up the keyboard. */
    public void setPanelVisible(boolean visible) {
        if (visible) {
            togglePanel();
        } else {
            setKeyboardVisible(false);
        }
    }

    /** Opens the panel: in the keyboard's place, with the content held still, when it is up. */
    public void togglePanel() {
        if (panelView.isShown()) {
            return;
        }
        // Only a height over 200 px counts as the keyboard being up; only then is the content
        // pinned across the swap.
        if (measureHeight() > 200) {
            expand();
            collapse();
            updateState(this);
        } else {
            collapse();
        }
    }

    /** Height the soft keyboard takes now, 0 when it is down; a shown height is remembered. */
    public int measureHeight() {
        Rect rect = new Rect();
        View decorView = context.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        // The gap below the visible frame: a root height of 2340 with a visible bottom of 1500
        // gives 840 px.
        int height = decorView.getRootView().getHeight() - rect.bottom;
        if (Build.VERSION.SDK_INT >= 23 && decorView.getRootWindowInsets() != null) {
            // From API 23 the stable bottom inset is subtracted, so a navigation bar is not
            // counted as keyboard.
            height -= decorView.getRootWindowInsets().getStableInsetBottom();
        }
        // Clamped at 0 in case the inset is larger than the gap.
        if (height < 0) {
            height = 0;
        }
        if (height > 0) {
            // Only positive heights are stored, so collapse falls back to the last real keyboard
            // height.
            sharedPrefs.edit().putInt("soft_input_height", height).apply();
        }
        return height;
    }
}
