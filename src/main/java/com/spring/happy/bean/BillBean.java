/*
 * Holds one parsed page of the coin bill. Each entry has a type, a detail, the other party's
 * nickname, the coin amount as a string, and a numeric creation time.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of member/pageQueryBill: one page of the coin bill.
 */
public class BillBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String type;
        private String detail;
        private String nickname;
        private String goldCoin;
        /**
         * Boxed Long, so it is null when the response leaves it out; unboxing it, for example to
         * format a date, throws NullPointerException unless it is checked first.
         */
        private Long createTime;

        public String getType() {
            return type;
        }

        public String getDetail() {
            return detail;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public Long getCreateTime() {
            return createTime;
        }
    }
}
