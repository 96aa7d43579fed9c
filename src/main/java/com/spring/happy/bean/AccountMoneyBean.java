/*
 * Read-only holder of the cash-out account info: the withdrawable amount as a string, plus the
 * saved account and real name.
 */
package com.spring.happy.bean;

/**
 * Response of anchor-cash/account-info: the withdrawable amount and the saved Alipay account.
 */
public class AccountMoneyBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * There are no setters, so a field the response leaves out stays null.
     */
    public static class DatasBean {
        private String amount;
        private String account;
        private String realName;

        public String getAmount() {
            return amount;
        }

        public String getAccount() {
            return account;
        }

        public String getRealName() {
            return realName;
        }
    }
}
