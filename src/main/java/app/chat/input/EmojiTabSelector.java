/*
 * Links an EmojiTab to its ChatInputFragment and swaps the shared static emoji button image
 * according to a tab name.
 */
package app.chat.input;

import com.spring.happy.R;

public class EmojiTabSelector implements EmojiTab {

    public final ChatInputFragment panel;

    public EmojiTabSelector(ChatInputFragment panel) {
        this.panel = panel;
    }


    public void selectTab(String tab) {
        // Only "emoji" shows the emoji icon; any other name, including null, shows the keyboard
        // icon.
        if ("emoji".equals(tab)){
            ChatInputFragment.emojiButton.setImageResource(R.drawable.icon_emoji);
        }else {
            ChatInputFragment.emojiButton.setImageResource(R.drawable.icon_keyboard);
        }


    }


}
