/*
 * Holds the visitor counters (total, yesterday and today), each as a string, under one datas
 * object rather than a list.
 */
package com.spring.happy.bean;

/**
 * Response of memberVisitLog/visitorStatic: visitor counts.
 */
public class LatestVisitorNumBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * The counts are strings and must be parsed before they are compared or added.
         */
        private String totalCount;
        private String yesterdayCount;
        private String todayCount;

        public String getTotalCount() {
            return totalCount;
        }

        public String getYesterdayCount() {
            return yesterdayCount;
        }

        public String getTodayCount() {
            return todayCount;
        }
    }
}
