/*
 * Holds one page of video-chat income rows: nickname, duration and amount as strings, plus a boxed
 * creation time.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of live-room/page-query-consumed: one page of video-chat income.
 */
public class IncomeVideoChatBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String nickname;
        private String durationTime;
        private String amount;
        /**
         * Can be null. Unlike the string fields, it must be checked before it is unboxed.
         */
        private Long createTime;

        public String getNickname() {
            return nickname;
        }

        public String getDurationTime() {
            return durationTime;
        }

        public String getAmount() {
            return amount;
        }

        public Long getCreateTime() {
            return createTime;
        }
    }
}
