package com.spring.happy.event;

import java.io.Serializable;

/**
 * A voice message uploaded for a chat: its URL and its duration.
 */
public class VoiceSendSuccessEvent implements Serializable {

    private String audioUrl;
    /**
     * Held as a String, so any numeric use needs parsing first.
     */
    private String duration;

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getDuration() {
        return duration;
    }
}
