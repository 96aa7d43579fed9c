/*
 * Stores, for each peer user id, the time of the last chat with that peer. The whole list is one
 * object that is read and written as a unit, and its setters let the app build or update it.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * The time of the last chat with each peer, kept in pref CHATTED_TIME_STORAGE.
 */
public class InsertTimeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String userID;
        /**
         * Boxed, so an entry can hold no time at all (null). Unboxing such an entry throws
         * NullPointerException.
         */
        private Long lastChatTime;

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public Long getLastChatTime() {
            return lastChatTime;
        }

        public void setLastChatTime(Long lastChatTime) {
            this.lastChatTime = lastChatTime;
        }
    }
}
