/*
 * Holds the parsed reply of the version query. Only datas has a getter, so callers read the
 * version fields through getDatas and its nested holder, while status and message are not exposed
 * here.
 */
package com.spring.happy.bean;

/**
 * Response of app/queryCurrentVersion: the current version and whether that build is under review.
 */
public class VersionBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String version;
        private String versionCode;
        /**
         * Kept as a String as sent; nothing here parses or checks its value.
         */
        private String isVerify;
        private String market;
        private String appId;

        public String getVersion() {
            return version;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public String getMarket() {
            return market;
        }

        public String getAppId() {
            return appId;
        }
    }
}
