/*
 * Wraps a sign-in reply whose datas object holds the award as a string.
 */
package com.spring.happy.bean;

/**
 * Response of the sign-in calls.
 */
public class SignInBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String award;

        public String getAward() {
            return award;
        }
    }
}
