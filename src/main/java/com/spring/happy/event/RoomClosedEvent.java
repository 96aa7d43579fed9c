/*
 * Mutable bean collecting the details shown when a room closes: room, type, star count, a message,
 * and two id/nickname/photo sets. Unlike the other events in this package it does not implement
 * Serializable, so it cannot be passed as a Serializable extra.
 */
package com.spring.happy.event;

public class RoomClosedEvent  {
    /**
     * The int fields default to 0 and the String fields to null, so a reader cannot tell an unset
     * value from a real zero.
     */
    private int memberId;
    private int anchorId;
    private String message;
    private int type;
    private int roomId;
    private int star;
    /**
     * nickname and photo carry no prefix, while memberNickname and memberPhoto belong with
     * memberId. Keep the two sets apart when filling this bean.
     */
    private String nickname;
    private String photo;
    private String memberNickname;
    private String memberPhoto;

    public int getAnchorId() {
        return anchorId;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public String getMemberPhoto() {
        return memberPhoto;
    }

    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getStar() {
        return star;
    }

    public int getType() {
        return type;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberNickname(String memberNickname) {
        this.memberNickname = memberNickname;
    }

    public void setMemberPhoto(String memberPhoto) {
        this.memberPhoto = memberPhoto;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setType(int type) {
        this.type = type;
    }
}
