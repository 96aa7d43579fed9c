/*
 * Holds one parsed page of video-call records: the other member's photo and nickname and when the
 * call was made.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of live-room/page-query: one page of video-call records.
 */
public class CallRecordBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String photo;
        private String nickname;
        /**
         * Boxed Long, so it is null when the response leaves it out, and it needs a null check
         * before unboxing.
         */
        private Long createTime;

        public String getPhoto() {
            return photo;
        }

        public String getNickname() {
            return nickname;
        }

        public Long getCreateTime() {
            return createTime;
        }
    }
}
