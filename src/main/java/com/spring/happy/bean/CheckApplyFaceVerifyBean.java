/*
 * Holds the parsed check of which verification steps are done: face authentication, personal info
 * and mobile.
 */
package com.spring.happy.bean;

/**
 * Response of member/checkApplyCertified: which verification steps are done.
 */
public class CheckApplyFaceVerifyBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * Boolean wrappers, so a step the response leaves out reads as null, not false; unboxing
         * one in a condition throws NullPointerException.
         */
        private Boolean authenticate;
        private Boolean personalInfo;
        private Boolean mobile;

        public Boolean getAuthenticate() {
            return authenticate;
        }

        public Boolean getPersonalInfo() {
            return personalInfo;
        }

        public Boolean getMobile() {
            return mobile;
        }
    }
}
