package app.chat.input;

public class EmojiTabSelector implements EmojiTab {

    public final ChatInputFragment panel;

    public EmojiTabSelector(ChatInputFragment panel) {
        this.panel = panel;
    }


    /**
     * Any tab other than "emoji", including null, gets the second icon.
     */
    public void selectTab(String tab) {
        if ("emoji".equals(tab)){
            ChatInputFragment.emojiButton.setImageResource(2131231140);
        }else {
            ChatInputFragment.emojiButton.setImageResource(2131231118);
        }


    }


}
