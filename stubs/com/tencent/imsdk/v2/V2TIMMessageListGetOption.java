// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): what V2TIMMessageManager.getHistoryMessageList
// fetches. getType 2 or 4: the messages after lastMsg, oldest first; any other: those before it,
// newest first.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    int count = 20;
    int getType;
    String userID;
    V2TIMMessage lastMsg;

    public void setCount(int count) {
        this.count = count;
    }

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setLastMsg(V2TIMMessage lastMsg) {
        this.lastMsg = lastMsg;
    }
}
