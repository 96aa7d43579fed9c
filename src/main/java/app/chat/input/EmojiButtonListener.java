/*
 * Click handler for an emoji button, tied to a ChatHost2 and an anchor view. When the host has an
 * emoji tab, it shows a not-yet-available toast, resets the shared emoji button icon and stops.
 * Otherwise it ignores a repeat click from the same anchor while the panel is visible, records the
 * anchor as current, and toggles the panel.
 */
package app.chat.input;

import android.view.View;

import app.common.util.toast.ToastUtils;

import com.spring.happy.R;
import java.util.Objects;

public class EmojiButtonListener implements View.OnClickListener {

    public final ChatHost2 panel;
    public final View anchor;


    public EmojiButtonListener(ChatHost2 chatHost, View anchor) {
        this.panel = chatHost;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View view) {
        if (panel.emojiTab!=null){
            // Throws if the tab is not an EmojiTabSelector or its fragment is null.
            Objects.requireNonNull(((EmojiTabSelector) panel.emojiTab).panel);
            ToastUtils.show("该功能待开放...");
            ChatInputFragment.emojiButton.setImageResource(R.drawable.icon_emoji);

            return;
        }



        // A second click from the same anchor while the panel is visible is ignored, so the panel
        // is not toggled closed from here.
        if (panel.currentAnchor == anchor && panel.panelView.isShown()) {
            return;
        }
        panel.currentAnchor = anchor;
        if (panel.emojiTab!=null){
            Objects.requireNonNull(((EmojiTabSelector) panel.emojiTab).panel);
            ToastUtils.show("该功能待开放...");
            ChatInputFragment.emojiButton.setImageResource(R.drawable.icon_emoji);

        }
        panel.togglePanel();



    }
}
