/*
 * Represents one chat-list row built from a custom IM message, for an adapter library's multi-type
 * list. getItemType, which MultiItemEntity requires, returns itemType, and that value selects the
 * row layout. The fields cover every kind of message (text, audio, picture, gift) plus the
 * sender's and receiver's ids, names and photos, and message bookkeeping: id, random, sequence,
 * timestamp, status and self. A message sets only the fields its kind needs, and the rest stay
 * null or zero.
 */
package com.spring.happy.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a chat list, made from a custom IM message; itemType picks the row's layout.
 */
public class MessageCustomEntity implements MultiItemEntity {

    /**
     * This is the value the list adapter reads to choose the layout, so it must be set before the
     * row is added.
     */
    private int itemType;
    private String content;
    private String audioUrl;
    /**
     * Public and boxed: it stays null when no duration was set, and readers access it as a field
     * because it has no getter.
     */
    public Integer audioDuration;
    private String picUrl;
    /**
     * picWidth and picHeight are public and also have getters and setters. Both default to 0 until
     * they are set.
     */
    public int picWidth;
    public int picHeight;
    private String giftImagePath;
    private String giftEffects;
    /**
     * giftName, giftNumber and the two nicknames are public with setters but no getters, so they
     * are read directly as fields.
     */
    public String giftName;
    public String giftNumber;
    private String fromUserMemberId;
    public String fromUserNickname;
    private String fromUserPhoto;
    private String toUserMemberId;
    public String toUserNickname;
    private String toUserPhoto;
    private String msgID;
    /**
     * random and seq have setters only; nothing in this class reads them.
     */
    private long random;
    /**
     * False until setSelf is called, so a row counts as not self unless it is marked.
     */
    private boolean self;
    private int status;
    /**
     * A primitive long, so an unset timestamp reads as 0 rather than null.
     */
    private long timestamp;
    private long seq;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAudioDuration(Integer audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public String getGiftImagePath() {
        return giftImagePath;
    }

    public void setGiftImagePath(String giftImagePath) {
        this.giftImagePath = giftImagePath;
    }

    public void setGiftEffects(String giftEffects) {
        this.giftEffects = giftEffects;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNumber(String giftNumber) {
        this.giftNumber = giftNumber;
    }

    public void setFromUserMemberId(String fromUserMemberId) {
        this.fromUserMemberId = fromUserMemberId;
    }

    public void setFromUserNickname(String fromUserNickname) {
        this.fromUserNickname = fromUserNickname;
    }

    public String getFromUserPhoto() {
        return fromUserPhoto;
    }

    public void setFromUserPhoto(String fromUserPhoto) {
        this.fromUserPhoto = fromUserPhoto;
    }

    public void setToUserMemberId(String toUserMemberId) {
        this.toUserMemberId = toUserMemberId;
    }

    public void setToUserNickname(String toUserNickname) {
        this.toUserNickname = toUserNickname;
    }

    public void setToUserPhoto(String toUserPhoto) {
        this.toUserPhoto = toUserPhoto;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public void setRandom(long random) {
        this.random = random;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }
}
