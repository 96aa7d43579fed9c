/*
 * Click handler that ignores a repeat click from the same trigger while the panel is shown.
 * Otherwise it records the trigger, and when the host has an emoji tab, it shows that tab's
 * fragment's GiftPanelFragment and resets the emoji button icon. It then toggles the panel.
 */
package app.chat.input;

import android.view.View;

import app.chat.adapter.GiftPanelFragment;
import com.spring.happy.R;

public class EmojiPanelClickListener implements View.OnClickListener {
    public final ChatHost2 panel;
    public final View trigger;


    public EmojiPanelClickListener(ChatHost2 panel, View trigger) {
        this.panel = panel;
        this.trigger = trigger;

    }

    @Override
    public void onClick(View view) {
        // The empty branch means a repeat click from the same trigger while the panel is visible
        // leaves everything unchanged.
        if (panel.currentAnchor == trigger && panel.panelView.isShown()) {

        } else {
            panel.currentAnchor = trigger;
            if (panel.emojiTab!=null){
                ChatInputFragment inputFragment = ((EmojiTabSelector) panel.emojiTab).panel;
                // Created only on the first click and kept in dataHolder, so later clicks show the
                // same fragment instance.
                if (inputFragment.dataHolder == null) {
                    inputFragment.dataHolder = new GiftPanelFragment();
                }
                ChatInputFragment.showFragment(inputFragment, inputFragment.dataHolder);
                ChatInputFragment.emojiButton.setImageResource(R.drawable.icon_emoji);

            }

            panel.togglePanel();
        }

    }
}
