/*
 * Holds one task row for the task screen, with the same fifteen fields as TaskBean's newbie and
 * daily tasks. A row is filled by copying each field through its setter. Every field has a setter,
 * but only awardV, completed, taskCode, taskName, taskDesc and taskImgPath have getters. The other
 * nine fields are written but never read through this class.
 */
package com.spring.happy.bean;

/**
 * One task row of the task screen, copied from a newbie or daily task.
 */
public class TaskItemBean {

    private String id;
    private String taskId;
    private String memberId;
    private String awardV;
    private String conditions;
    /**
     * Copied as the string it arrives as; any check against conditions happens outside this class.
     */
    private String completed;
    private String taskCode;
    private String taskName;
    private String taskDesc;
    private String taskImgPath;
    private String taskType;
    private String userType;
    private String createTime;
    private String status;
    private String updateTime;

    public void setId(String id) {
        this.id = id;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAwardV() {
        return awardV;
    }

    public void setAwardV(String awardV) {
        this.awardV = awardV;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTaskImgPath() {
        return taskImgPath;
    }

    public void setTaskImgPath(String taskImgPath) {
        this.taskImgPath = taskImgPath;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
