/*
 * Handles the result of a conversation-list fetch from the Tencent IM SDK and spreads it across
 * the chat host. It first rebuilds the host's pinned conversations and their user IDs and saves
 * those IDs in preferences. Then it sorts every conversation: IDs "10000" and "10001" feed the
 * system and service message headers, and known contacts or pinned chats go to the adapter.
 * Everything left becomes the shared stranger list. Success and failure both end a running
 * pull-to-refresh.
 */
package app.anchor.profile;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.shared.text.helper.AppConfig;
import app.ui.base.BaseFragment2;
import app.chat.adapter.MessageHelper;

/**
 * 会话好友
 */
public class PinnedConversationCallback implements V2TIMValueCallback<V2TIMConversationResult> {
    /**
     * Host whose lists, adapter, preferences and refresh layout this callback updates.
     */
    public final ChatHost host;

    public PinnedConversationCallback(ChatHost chatHost) {
        host = chatHost;
    }

    public void onSuccess(V2TIMConversationResult result) {
        /**
         * @param result.nextSeq 分页的游标，下次分页拉取时需要传入该值
         * @param result.isFinished 是否已经拉取完所有会话
         * @param result.conversationList 会话列表
         */
        long nextSeq = result.getNextSeq();
        boolean finished = result.isFinished();
        List<V2TIMConversation> v2TIMConversationList = result.getConversationList();

        List<V2TIMConversation> tempList = result.getConversationList();
        // Pinned state is rebuilt from scratch on each result, so unpinned chats drop out.
        host.pinnedConversations.clear();
        host.pinnedUserIds.clear();
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i).isPinned()) {
                ((LinkedList<V2TIMConversation>) host.pinnedConversations).add(tempList.get(i));
                host.pinnedUserIds.add(tempList.get(i).getUserID());
            }
        }
        host.logDebug(AppConfig.newBuilder("tempList.size()=").append(tempList.size()).toString());
        // Overwrites the saved pinned IDs under "c2c_pinned" with this result's set.
        host.savePref("c2c_pinned", host.pinnedUserIds.toString());


        List<V2TIMConversation> systemList = new ArrayList<>();
        // 系统消息
        List<V2TIMConversation> systeMessList = new ArrayList<>();
        // 通知消息
        List<V2TIMConversation> notiMessList = new ArrayList<>();

        List<V2TIMConversation> remainingList = new ArrayList<>();
        // Starts with every conversation, then removes each one that a branch below claims; the
        // rest are strangers.
        remainingList.addAll(tempList);

        for (int i = 0; i < tempList.size(); i++) {
            V2TIMConversation conversation = tempList.get(i);
            boolean userNotExist = MessageHelper.isMemberNotInList(host.chatPeople, conversation.getUserID());
            if (conversation.getUserID().equals("10000")) {
                systeMessList.add(conversation);
                int index = remainingList.indexOf(conversation);
                // One conversation can match several branches (for example "10000" and also a
                // contact), so the later removal finds it gone (-1) and skips.
                if (index != -1) {
                    remainingList.remove(index);
                }
            }

            if (conversation.getUserID().equals("10001")) {
                notiMessList.add(conversation);
                int index = remainingList.indexOf(conversation);
                if (index != -1) {
                    remainingList.remove(index);
                }
            }
            // A conversation is shown when its user is in host.chatPeople or it is pinned.
            if ((!userNotExist) |
                    conversation.isPinned()
            ) {
                systemList.add(conversation);
                int index = remainingList.indexOf(conversation);
                if (index != -1) {
                    remainingList.remove(index);
                }
            }
        }
        if (systeMessList.size() > 0) {
            // If several conversations match, the last one in result order drives the header.
            V2TIMConversation v2TIMConversation = systeMessList.get(systeMessList.size() - 1);
            V2TIMMessage lastMsg = v2TIMConversation.getLastMessage();

            host.updateSystemMessage(lastMsg, v2TIMConversation.getUnreadCount());
        }

        if (notiMessList.size() > 0) {
            V2TIMConversation v2TIMConversation = notiMessList.get(notiMessList.size() - 1);
            V2TIMMessage lastMsg = v2TIMConversation.getLastMessage();
            host.updateServiceMessage(lastMsg, v2TIMConversation.getUnreadCount());
        }

        // Counts leftover conversations, not unread messages: 5 conversations with 4 claimed give
        // 1.
        int size = remainingList.size();
        // The shared static list is replaced on every result; with no leftovers it is left empty.
        BaseFragment2.conversations.clear();
        BaseFragment2.conversations.addAll(remainingList);
        host.updateStrangerUnread(size);

        // Displayed list keeps the SDK's result order.
        host.adapter.setItems(systemList);

        if (host.refreshLayout.isRefreshing()) {
            host.refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(int code, String desc) {
        // The host's lists are left as they were, so the previous content stays on screen.
        host.logDebug(AppConfig.newBuilder("getConversationList error code=").append(code).append(" desc=").append(desc).toString());
        if (host.refreshLayout.isRefreshing()) {
            host.refreshLayout.finishRefresh();
        }
    }
}
