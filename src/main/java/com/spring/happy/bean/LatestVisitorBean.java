/*
 * Holds one page of visitor rows: member id, nickname, photo, and the visit time as a string.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of memberVisitLog/pageQuery: one page of visitors.
 */
public class LatestVisitorBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String memberId;
        private String nickname;
        private String photo;
        /**
         * Kept as text, whereas the gift and video income rows use a Long, so the two kinds of
         * time are formatted differently.
         */
        private String createTime;

        public String getMemberId() {
            return memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
