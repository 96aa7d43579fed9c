/*
 * Holds the two task lists of one response: newbie tasks and daily tasks. The daily class extends
 * the newbie class and adds nothing, so both element types carry the same fifteen fields. As a
 * result, code written for TaskNewbieListBean works on either kind. TaskItemBean has the same
 * fifteen fields with setters, so a row for the task screen can be copied field by field from
 * either kind.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of member/queryTask: the newbie and the daily tasks.
 */
public class TaskBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        /**
         * The newbie and daily tasks arrive as two separate lists of different declared types.
         * Code that handles both should treat the items as TaskNewbieListBean.
         */
        private List<TaskNewbieListBean> taskNewbieList;
        private List<TaskDailyListBean> taskDailyList;

        public List<TaskNewbieListBean> getTaskNewbieList() {
            return taskNewbieList;
        }

        public List<TaskDailyListBean> getTaskDailyList() {
            return taskDailyList;
        }

        public static class TaskNewbieListBean {
            private String id;
            private String taskId;
            private String memberId;
            private String awardV;
            /**
             * conditions and completed are both strings, and this class does not compare them or
             * derive progress from them.
             */
            private String conditions;
            private String completed;
            private String taskCode;
            private String taskName;
            private String taskDesc;
            private String taskImgPath;
            private String taskType;
            private String userType;
            private String createTime;
            /**
             * The task's own status, distinct from the response status on TaskBean.
             */
            private String status;
            private String updateTime;

            public String getId() {
                return id;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getMemberId() {
                return memberId;
            }

            public String getAwardV() {
                return awardV;
            }

            public String getConditions() {
                return conditions;
            }

            public String getCompleted() {
                return completed;
            }

            public String getTaskCode() {
                return taskCode;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getTaskDesc() {
                return taskDesc;
            }

            public String getTaskImgPath() {
                return taskImgPath;
            }

            public String getTaskType() {
                return taskType;
            }

            public String getUserType() {
                return userType;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getStatus() {
                return status;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }

        /** A daily task has the newbie task's fields. */
        public static class TaskDailyListBean extends TaskNewbieListBean {
        }
    }
}
