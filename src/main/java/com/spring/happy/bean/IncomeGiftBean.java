/*
 * Holds one page of gift income rows: the sender's nickname, the gift name, the count and the
 * amount as strings, and the creation time as a nullable Long.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of gift-log/page-query: one page of gift income.
 */
public class IncomeGiftBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String nickname;
        private String giftName;
        private String number;
        private String amount;
        /**
         * A boxed Long, so it can be null. Unboxing it to a long without a null check throws
         * NullPointerException.
         */
        private Long createTime;

        public String getNickname() {
            return nickname;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getNumber() {
            return number;
        }

        public String getAmount() {
            return amount;
        }

        public Long getCreateTime() {
            return createTime;
        }
    }
}
