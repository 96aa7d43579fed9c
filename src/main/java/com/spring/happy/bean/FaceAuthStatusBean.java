package com.spring.happy.bean;

/**
 * Response of member/apply-status: 0 under review, 1 verified, 2 refused, 3 not verified.
 */
public class FaceAuthStatusBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * The status is a code held as text, not a number. Compare it with "0" to "3", the values
         * listed above.
         */
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
