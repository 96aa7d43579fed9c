package com.spring.happy.bean;

/**
 * Response of member-video/comment/sub/release: the new reply.
 */
public class VideoSubCommentReleaseBean {

    private String status;
    private String message;
    /**
     * datas is a SubCommentListBean, so the new reply can be added directly to a comment's
     * subCommentList.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /** The released reply, as the comment list has it. */
    public static class DatasBean extends VideoCommentBean.DatasBean.SubCommentListBean {
    }
}
