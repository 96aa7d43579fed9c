package com.spring.happy.event;

import java.io.Serializable;

/**
 * Body of IM signals 2 and 3: the balance is about to run out during a call.
 */
public class NeedChargeEvent implements Serializable {

    private String message;
    /**
     * minute is text that is null when absent, so parse it before any arithmetic.
     */
    private String minute;

    public String getMessage() {
        return message;
    }

    public String getMinute() {
        return minute;
    }
}
