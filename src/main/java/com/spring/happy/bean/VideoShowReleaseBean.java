package com.spring.happy.bean;

/**
 * Response of member-video/release: the video as stored.
 */
public class VideoShowReleaseBean {

    private String status;
    private String message;
    /**
     * datas is a VideoListBean.DatasBean, so the released video can go straight into the
     * own-videos list.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /** The released video, as the video list has it. */
    public static class DatasBean extends VideoListBean.DatasBean {
    }
}
