// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a one-to-one message with a custom payload
// (the only kind the app makes: V2TIMMessageManager.createCustomMessage).
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    /** getElemType() of a message with a custom payload. */
    static final int ELEM_TYPE_CUSTOM = 2;
    static final int STATUS_SENDING = 1, STATUS_SENT = 2, STATUS_FAILED = 3, STATUS_LOCAL = 5;

    private final V2TIMCustomElem customElem;
    String msgID;
    String peer;
    long random, timestamp, seq;
    boolean self;
    int status;

    V2TIMMessage(byte[] data) {
        this.customElem = new V2TIMCustomElem(data);
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public int getElemType() {
        return ELEM_TYPE_CUSTOM;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getRandom() {
        return random;
    }

    public boolean isSelf() {
        return self;
    }

    public int getStatus() {
        return status;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }
}
