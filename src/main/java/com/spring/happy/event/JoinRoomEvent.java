/*
 * Serializable holder pairing an anchor id with a room id for a room join; both ints default to 0
 * until set.
 */
package com.spring.happy.event;

import java.io.Serializable;

public class JoinRoomEvent implements Serializable {
    private int anchorId,roomId;

    public int getAnchorId() {
        return anchorId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
