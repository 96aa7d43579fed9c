// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): messages, through the session of
// V2TIMManager. Callbacks and listeners run on the main looper.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    private final V2TIMManager manager;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!manager.msgListeners.contains(listener)) manager.msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        manager.msgListeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(data);
    }

    /** One-to-one only (groupID and priority are not used); the push info goes nowhere. */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                            V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        manager.send(message, receiver, onlineUserOnly, callback);
    }

    /** Keeps a message in the conversation with userID on this device only; sender is its author. */
    public void insertC2CMessageToLocalStorage(V2TIMMessage message, String userID, String sender,
                                               V2TIMValueCallback<V2TIMMessage> callback) {
        manager.insertLocal(message, userID, sender, callback);
    }

    /** Up to count messages before lastMsg (null: the latest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        manager.history(userID, count, lastMsg, false, callback);
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        manager.history(option.userID, option.count, option.lastMsg, option.getType == 2 || option.getType == 4, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        manager.markRead(userID, callback);
    }
}
