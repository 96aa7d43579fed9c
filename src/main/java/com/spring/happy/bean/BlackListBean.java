/*
 * Holds one parsed page of the black list: each entry gives the blocked member's id, nickname and
 * photo.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of blacklist/page-query.
 */
public class BlackListBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * blackMemberId is the id of the member who is blocked, the value a caller needs to act on
         * that entry.
         */
        private String blackMemberId;
        private String nickname;
        private String photo;

        public String getBlackMemberId() {
            return blackMemberId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
