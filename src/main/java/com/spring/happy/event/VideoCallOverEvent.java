package com.spring.happy.event;

import java.io.Serializable;

/**
 * Body of IM signal 9: a video call ended or did not connect; msgContent is the line put into the
 * chat.
 */
public class VideoCallOverEvent implements Serializable {

    /**
     * Only read in this class; nothing here assigns it, so it stays null unless set from outside.
     */
    private String msgContent;

    public String getMsgContent() {
        return msgContent;
    }
}
