package com.spring.happy.bean;

/**
 * What an offline push of a chat message shows: the text and its sender.
 */
public class OfflineMessageBean {

    /**
     * These are public fields with no accessors, so values are read and written directly.
     */
    public String content;
    public String sender;
    public String nickname;
    public String faceUrl;
}
