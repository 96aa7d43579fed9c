package com.spring.happy.bean;

/**
 * Response of member-photo/release: the photo as stored.
 */
public class PhotoListReleaseBean {

    private String status;
    private String message;
    private DatasBean datas;

    /**
     * The photo is returned as the subclass, so it can go straight into a photo list of the parent
     * type.
     */
    public DatasBean getDatas() {
        return datas;
    }

    /** The released photo, as the photo list has it. */
    public static class DatasBean extends PhotoListBean.DatasBean {
    }
}
