package com.spring.happy.event;

import java.io.Serializable;

/**
 * Body of IM signal 1: a gift was sent to this user; effects is its animation.
 */
public class GiftSendEvent implements Serializable {

    /**
     * There are no setters; both fields come only from the parsed signal body.
     */
    private String sender;
    private String effects;

    public String getSender() {
        return sender;
    }

    public String getEffects() {
        return effects;
    }
}
