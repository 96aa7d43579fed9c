/*
 * Holds the parsed received-gift response: a list of items, each with a gift image path and a
 * count kept as a string.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of gift-log/page-query/received: the gifts a host has received.
 */
public class AnchorGiftReceivedBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String imagePath;
        private String number;

        public String getImagePath() {
            return imagePath;
        }

        public String getNumber() {
            return number;
        }
    }
}
