/*
 * Holds one page of sign-in award rows, each with a description, award and creation time as
 * strings read through getters.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of member/pageQuerySignIn: one page of sign-in awards.
 */
public class TaskAwardSignBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String desc;
        private String award;
        /**
         * A string time, so it cannot be sorted numerically without parsing.
         */
        private String createTime;

        public String getDesc() {
            return desc;
        }

        public String getAward() {
            return award;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
