/*
 * Holds one page of chat income rows, each with the payer's nickname, an amount and a creation
 * time. All three are strings, and this class does no conversion on them.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of im/pageQuery: one page of chat income.
 */
public class IncomeChatBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String nickname;
        private String amount;
        private String createTime;

        public String getNickname() {
            return nickname;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
