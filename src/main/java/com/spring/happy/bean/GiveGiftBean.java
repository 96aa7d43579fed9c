/*
 * Wraps the gift-giving reply: a status string, and a nested object whose one data field holds the
 * new balance as a string.
 */
package com.spring.happy.bean;

/**
 * Response of gift/give: datas.data is the new balance.
 */
public class GiveGiftBean {

    private String message;
    private String status;
    private DatasBean datas;

    public String getStatus() {
        return status;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
