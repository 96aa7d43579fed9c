// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): the conversation list, through the session
// of V2TIMManager. Callbacks and the listener run on the main looper.
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    private final V2TIMManager manager;

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void setConversationListener(V2TIMConversationListener listener) {
        manager.conversationListener = listener;
    }

    /** Pinned conversations first, then the most recently active; nextSeq is the index to start from. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        manager.conversationList(nextSeq, count, callback);
    }

    /** conversationID: "c2c_" + the other user's ID. */
    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        manager.pin(conversationID, isPinned, callback);
    }
}
