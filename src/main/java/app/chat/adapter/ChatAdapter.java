package app.chat.adapter;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

/**
 * The conversation row adapter of ChatConversationAdapter under the name the messages tab uses,
 * with the two updates the tab makes: one row replaced, and the list re-shown after reordering.
 */
public class ChatAdapter extends ChatConversationAdapter {

    public ChatAdapter(int layoutResId, List<V2TIMConversation> conversationList) {
        super(layoutResId, conversationList);
    }

    /**
     * Replaces one row in place, so position must be an existing row; every row is then redrawn,
     * not just this one.
     */
    public void updateConversation(int position, V2TIMConversation conversation) {
        getData().set(position, conversation);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the whole reordered list, replacing the old data.
     */
    public void updateList(List<V2TIMConversation> list) {
        setList(list);
    }
}
