/*
 * Holds a page of withdrawals in datas. Each entry's status and amount are Strings as sent, while
 * createTime is a boxed Long that stays null when unset.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of anchor-cash/page-query: one page of withdrawals, status 0, 1 or 2.
 */
public class WithdrawRecordBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String status;
        private String amount;
        /**
         * Unboxing a null createTime to long throws NullPointerException, so check it before
         * formatting.
         */
        private Long createTime;

        public String getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public Long getCreateTime() {
            return createTime;
        }
    }
}
