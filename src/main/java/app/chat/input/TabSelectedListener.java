package app.chat.input;

import android.view.View;

import app.chat.adapter.TabFragment;

/**
 * The quick-phrase title of the chat input: opens the panel with the ready-made phrases
 * (ChatInputFragment.emotionConfig), as the emoji and gift buttons open theirs.
 */
public class TabSelectedListener implements View.OnClickListener {
    public final ChatHost2 panel;
    public final View trigger;

    public TabSelectedListener(ChatHost2 panel, View trigger) {
        this.panel = panel;
        this.trigger = trigger;
    }

    @Override
    public void onClick(View view) {
        // A second tap while this button's own panel is open does nothing; after another button's
        // panel, it swaps the content.
        if (panel.currentAnchor == trigger && panel.panelView.isShown()) {
            return;
        }
        panel.currentAnchor = trigger;
        if (panel.emojiTab != null) {
            ChatInputFragment inputFragment = ((EmojiTabSelector) panel.emojiTab).panel;
            // Created once and then reused, so its loaded phrases survive switching between
            // panels.
            if (inputFragment.emotionConfig == null) {
                inputFragment.emotionConfig = new TabFragment();
            }
            ChatInputFragment.showFragment(inputFragment, inputFragment.emotionConfig);
            ((EmojiTabSelector) panel.emojiTab).selectTab("emoji");
        }
        // togglePanel returns at once if the panel is already shown, so switching from another
        // button's panel only swaps the fragment.
        panel.togglePanel();
    }
}
