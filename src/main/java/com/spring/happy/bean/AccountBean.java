/*
 * Holds the parsed account response. Only datas is exposed, and every balance stays a string that
 * the caller parses or shows as it is.
 */
package com.spring.happy.bean;

/**
 * Response of member/queryMemberAccount: the user's balances, as integer strings.
 */
public class AccountBean {

    /**
     * status and message have no getters, so nothing outside this class reads them.
     */
    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * No setters or defaults, so any balance the response leaves out reads as null.
     */
    public static class DatasBean {
        private String money;
        private String taskDailyAward;
        private String taskNewbieAward;
        private String signInAward;
        private String integral;

        public String getMoney() {
            return money;
        }

        public String getTaskDailyAward() {
            return taskDailyAward;
        }

        public String getTaskNewbieAward() {
            return taskNewbieAward;
        }

        public String getSignInAward() {
            return signInAward;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
