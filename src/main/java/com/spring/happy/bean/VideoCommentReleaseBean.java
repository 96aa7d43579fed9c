package com.spring.happy.bean;

/**
 * Response of member-video/comment/release: the new comment.
 */
public class VideoCommentReleaseBean {

    private String status;
    private String message;
    /**
     * datas is a subclass of VideoCommentBean.DatasBean, so the new comment can be added directly
     * to a list of comments.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /** The released comment, as the comment list has it. */
    public static class DatasBean extends VideoCommentBean.DatasBean {
    }
}
