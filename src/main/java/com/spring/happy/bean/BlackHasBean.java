package com.spring.happy.bean;

/**
 * Response whose datas holds a single value, e.g. "1" when a black-list entry exists.
 */
public class BlackHasBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * The value is a String such as "1" and is compared as text.
         */
        private String data;

        public String getData() {
            return data;
        }
    }
}
