/*
 * Holds one page of task award rows, each with a task name, award and update time as strings read
 * through getters.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of member/pageQueryTask: one page of task awards.
 */
public class TaskAwardDailyBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String taskName;
        private String award;
        /**
         * A string time; it must be parsed before rows are compared or sorted by it.
         */
        private String updateTime;

        public String getTaskName() {
            return taskName;
        }

        public String getAward() {
            return award;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
