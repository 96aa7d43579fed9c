package com.spring.happy.bean;

/**
 * One picture slot of a report: a picked picture, or the placeholder that adds one.
 */
public class ReportPicBean {

    private String picPath;
    /**
     * A placeholder slot holds no picture, so picPath matters only when placeholder is false.
     */
    private boolean placeholder;
    /**
     * This is a local flag that starts false.
     */
    private boolean showDelete;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public boolean isPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
