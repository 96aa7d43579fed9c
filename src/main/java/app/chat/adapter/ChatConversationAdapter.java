package app.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ResourceUtils;
import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;
import app.widget.adapter.base.grid.BaseGridAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.happy.R;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import config.content.res.ColorUtils;
import runtime.internal.checks.NullChecks;

import java.util.Date;
import java.util.List;

/**
 * Binds one IM conversation row: avatar, name, last message summary, unread badge, time and pinned
 * background.
 */
public class ChatConversationAdapter extends BaseGridAdapter<V2TIMConversation, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder viewHolder, V2TIMConversation v2TIMConversation) {
        V2TIMConversation v2TIMConversation2 = v2TIMConversation;
        ((ImageRequest) ImageLoader.with(getContext()).load(v2TIMConversation2.getFaceUrl()).placeholder((int) R.drawable.ic_avatar)).into((ImageView) viewHolder.getView(R.id.user_head2));

        viewHolder.setText(R.id.conversation_name, v2TIMConversation2.getShowName());
        V2TIMMessage lastMessage = v2TIMConversation2.getLastMessage();
        // Conversations with no last message keep only avatar and name; the text, badge, time and
        // background are not bound, so a recycled view may still show another row's values.
        if (lastMessage != null) {
            viewHolder.setText(R.id.msg_tv, MessageHelper.getMessageSummary(lastMessage));
            long timestamp = lastMessage.getTimestamp();
            TextView messageUnread = (TextView) viewHolder.getView(R.id.message_unread);
            int unreadCount = v2TIMConversation2.getUnreadCount();

            String str3 = "Message";
            NullChecks.checkNotNull(str3, "tag");
            // The debug string is built and null-checked but not written anywhere.
            String str4 = v2TIMConversation2.getUserID() + "=unreadCount=" + unreadCount + "lastMsg=" + v2TIMConversation2.getLastMessage();
            NullChecks.checkNotNull(str4, "msg");
            // Zero or negative unread counts hide the badge instead of showing "0".
            if (unreadCount <= 0) {
                messageUnread.setVisibility(View.GONE);
            } else {
                messageUnread.setVisibility(View.VISIBLE);
                viewHolder.setText(R.id.message_unread, unreadCount + "");
            }
            // The message timestamp is in seconds and Date takes milliseconds, e.g. 1700000000
            // becomes 1700000000000.
            viewHolder.setText(R.id.time_tv, ResourceUtils.formatTime(new Date(timestamp * 1000)));

            boolean isPinned = v2TIMConversation2.isPinned();
            if (isPinned) {
                String str5 = "xxx=" + v2TIMConversation2.getUserID();
                NullChecks.checkNotNull("MessageAdapter", "tag");
                NullChecks.checkNotNull(str5, "msg");
            }
            // Pinned rows get the filter background; all others are reset to white so recycled
            // views don't keep the pinned color.
            viewHolder.setBackgroundColor(R.id.content_layout, ColorUtils.getColor(getContext(), isPinned ? R.color.data_filter_bg_color : R.color.white));
        }
    }

    /**
     * The first argument goes straight to the base adapter as its first constructor argument.
     */
    public ChatConversationAdapter(int systemMessage, List<V2TIMConversation> conversationList) {
        super(systemMessage, conversationList);
    }
}
