// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a one-to-one conversation, made from the
// messages sent and received (see V2TIMManager).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMConversation {
    final String userID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    String showName, faceUrl;
    int unreadCount;
    boolean pinned;
    long lastActivity;

    V2TIMConversation(String userID) {
        this.userID = userID;
        this.showName = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The stand-in keeps no drafts. */
    public String getDraftText() {
        return null;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isPinned() {
        return pinned;
    }
}
