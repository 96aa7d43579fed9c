/*
 * Holds a page of feed videos in datas. Entries are read through getters only, except isLike and
 * isFavorite, whose setters let a caller switch those flags on an entry it holds. Each entry's own
 * status is a separate field from the response's status.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of the video feed calls; isLike and isFavorite are "1" when set.
 */
public class VideoPlayBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String id;
        private String memberId;
        private String nickname;
        private String photo;
        private String videoPath;
        private String videoFirstPhotoUrl;
        /**
         * The three totals are Strings; parse them before any arithmetic.
         */
        private String likeTotal;
        private String commentTotal;
        private String browseTotal;
        private String isLike;
        private String isFavorite;
        private String status;

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getVideoFirstPhotoUrl() {
            return videoFirstPhotoUrl;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public String getCommentTotal() {
            return commentTotal;
        }

        public String getBrowseTotal() {
            return browseTotal;
        }

        public String getIsLike() {
            return isLike;
        }

        /**
         * Per the class note, "1" marks a like, so store "1" to set it and another value such as
         * "0" to clear it; the setter checks nothing.
         */
        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getIsFavorite() {
            return isFavorite;
        }

        /**
         * Same convention as setIsLike, with "1" for a favourite.
         */
        public void setIsFavorite(String isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getStatus() {
            return status;
        }
    }
}
