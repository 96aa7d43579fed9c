/*
 * Holds one page of recommended hosts, each with an id, photo, cover and status. Unlike most
 * responses here, it also exposes the top-level status.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of anchors/page-query: one page of recommended hosts.
 */
public class RecommendAnchorsBean {

    private String message;
    private String status;
    private List<DatasBean> datas;

    public String getStatus() {
        return status;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String memberId;
        private String photo;
        private String coverUrl;
        /**
         * This row status is separate from the response status at the top level, though both are
         * strings named status.
         */
        private String status;

        public String getMemberId() {
            return memberId;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getStatus() {
            return status;
        }
    }
}
