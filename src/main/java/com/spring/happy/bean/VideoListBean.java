/*
 * Holds one page of the user's own videos in datas, each entry a DatasBean. An entry implements
 * Serializable, so it can be written whole with Java serialization. Server fields stay Strings as
 * sent, while placeHolder and showDelete are booleans that start false on each new entry and
 * change only through their setters.
 */
package com.spring.happy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of /member-video/page-query for the user's own videos; placeHolder and showDelete are
 * kept locally.
 */
public class VideoListBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    /**
     * Returns the stored list, not a copy.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Serialization covers every field, as all are Strings or booleans; adding a field of a
     * non-serializable type would make writing an entry throw NotSerializableException.
     */
    public static class DatasBean implements Serializable {
        private String id;
        private String memberId;
        private String videoPath;
        private String videoFirstPhotoUrl;
        /**
         * The totals are Strings, so compare or add them only after parsing: as text, "9" sorts
         * after "10".
         */
        private String commentTotal;
        private String likeTotal;
        private String browseTotal;
        private String isVerify;
        private String describe;
        private String city;
        private String recommend;
        /**
         * Nothing here ties these flags to the server fields, so a placeHolder entry can exist
         * with null id, videoPath and the rest.
         */
        private boolean placeHolder;
        private boolean showDelete;

        public String getId() {
            return id;
        }

        /**
         * Setters store the value as is, with no check.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getVideoFirstPhotoUrl() {
            return videoFirstPhotoUrl;
        }

        public void setVideoFirstPhotoUrl(String videoFirstPhotoUrl) {
            this.videoFirstPhotoUrl = videoFirstPhotoUrl;
        }

        public String getCommentTotal() {
            return commentTotal;
        }

        public void setCommentTotal(String commentTotal) {
            this.commentTotal = commentTotal;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public String getBrowseTotal() {
            return browseTotal;
        }

        public void setBrowseTotal(String browseTotal) {
            this.browseTotal = browseTotal;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public void setIsVerify(String isVerify) {
            this.isVerify = isVerify;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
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
