/*
 * Holds the parsed banner list: each item gives an image URL, a display name and a jumpUrl, all as
 * strings.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of banner/all.
 */
public class BannerBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String bannerUrl;
        private String bannerName;
        private String jumpUrl;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getBannerName() {
            return bannerName;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
