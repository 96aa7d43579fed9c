package com.spring.happy.event;

import java.io.Serializable;

/**
 * Wraps the event whose content a custom chat message carries (a gift, a voice or a picture).
 */
public class BaseChatEvent<T> implements Serializable {

    /**
     * The wrapper only serialises if the event it carries is Serializable too.
     */
    private T event;

    /**
     * The no-argument constructor lets a parser create an instance before setting event.
     */
    public BaseChatEvent() {
    }

    public BaseChatEvent(T event) {
        this.event = event;
    }

    public T getEvent() {
        return event;
    }

    public void setEvent(T event) {
        this.event = event;
    }
}
