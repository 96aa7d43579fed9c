/*
 * Click handler that switches a chat input between the soft keyboard and the emoji panel. Which
 * path it takes depends on whether the host's panel view is shown and whether this view was the
 * last anchor. It first makes sure the emotion pager fragment exists and is shown. Then it calls
 * the host's expand, collapse and keyboard methods, selects the "keyboard" or "emoji" tab, and
 * records the clicked view as the current anchor.
 */
package app.chat.input;

import android.view.View;

import com.spring.happy.conversation.ChatActivity;

import app.chat.adapter.EmotionPagerFragment;

public class KeyboardToggleListener implements View.OnClickListener {

    public final ChatHost2 host;
    public final View target;

    @Override
    public void onClick(View v) {
        EmojiTab selector = host.emojiTab;

        if (selector != null) {
            EmojiTabSelector tabSelector = (EmojiTabSelector) selector;
            // The fragment is created only on the first click and reused after that.
            if (tabSelector.panel.emotionFragment == null) {
                tabSelector.panel.emotionFragment = new EmotionPagerFragment();
            }
            ChatInputFragment panel = tabSelector.panel;
            ChatInputFragment.showFragment(panel, panel.emotionFragment);
        }

        if (host.panelView.isShown()) {
            // A click from a different anchor while the panel is shown only retargets and selects
            // the keyboard tab, then returns before any expand or keyboard step.
            if (host.currentAnchor != target) {
                host.currentAnchor = target;

                ((EmojiTabSelector) host.emojiTab).selectTab("keyboard");

                return;
            }

            host.expand();
            host.setKeyboardVisible(true);
            ChatHost2.updateState(host);

            EmojiTab currentSelector = host.emojiTab;
            if (currentSelector != null) {
                EmojiTabSelector tabSelector = (EmojiTabSelector) currentSelector;
                Placeholder placeholder = tabSelector.panel.chatActivity;
                if (placeholder != null) {
                    ChatActivity chatActivity = (ChatActivity) placeholder;
                }

                tabSelector.selectTab("emoji");
            }
        } else {
            // Above a measured height of 200, expand and collapse both run and state is refreshed;
            // otherwise only collapse runs.
            if (host.measureHeight() > 200) {
                host.expand();
                host.collapse();
                ChatHost2.updateState(host);
            } else {
                host.collapse();
            }

            EmojiTab currentSelector = host.emojiTab;
            if (currentSelector != null) {
                Placeholder placeholder = ((EmojiTabSelector) currentSelector).panel.chatActivity;
                if (placeholder != null) {
                    ChatActivity chatActivity = (ChatActivity) placeholder;

                    // Keeps the latest messages visible when the keyboard comes back.
                    ChatActivity.scrollToBottom();
                }

                ((EmojiTabSelector) host.emojiTab).selectTab("keyboard");
            }
        }

        // Reached by both non-returning branches, so the next click compares against this view.
        host.currentAnchor = target;
    }

    public KeyboardToggleListener(ChatHost2 host, View target) {
        super();
        this.host = host;
        this.target = target;
    }
}
