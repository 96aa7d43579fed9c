/*
 * Holds one page of the member's photos, each with an id, owner, path, width, height, verify state
 * and time, all as strings. Every row field has a setter, so the app can build rows itself, such
 * as a placeholder tile. PhotoListReleaseBean.DatasBean extends this row class, so a released
 * photo can stand in the same list.
 */
package com.spring.happy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of member-photo/page-query; placeHolder and showDelete are kept locally for the photo
 * wall.
 */
public class PhotoListBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Serializable, so a photo row can go through Java serialization; every field is a String or a
     * boolean.
     */
    public static class DatasBean implements Serializable {
        private String id;
        private String memberId;
        private String photoPath;
        /**
         * Width and height are strings and must be parsed before any ratio is computed. For
         * example, "1080" and "1920" give 1080 / 1920 = 0.5625.
         */
        private String width;
        private String height;
        private String isVerify;
        private String createTime;
        /**
         * Marks a slot that is not a real photo; such a row may have a null id and path.
         */
        private boolean placeHolder;
        /**
         * Whether the row shows its delete control; false until set.
         */
        private boolean showDelete;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public void setPhotoPath(String photoPath) {
            this.photoPath = photoPath;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public boolean isPlaceHolder() {
            return placeHolder;
        }

        public void setPlaceHolder(boolean placeHolder) {
            this.placeHolder = placeHolder;
        }

        public boolean isShowDelete() {
            return showDelete;
        }

        public void setShowDelete(boolean showDelete) {
            this.showDelete = showDelete;
        }
    }
}
