package com.spring.happy.event;

import java.io.Serializable;

/**
 * Body of IM signal 24: a task was finished; award is the text the notice shows.
 */
public class TaskFinishEvent implements Serializable {

    /**
     * Only read in this class; nothing here assigns it, so it stays null unless set from outside.
     */
    private String award;

    public String getAward() {
        return award;
    }
}
