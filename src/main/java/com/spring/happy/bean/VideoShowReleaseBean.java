package com.spring.happy.bean;

/**
 * Response of member-video/release: the video as stored.
 */
public class VideoShowReleaseBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String id;
        private String memberId;
        private String videoPath;
        private String videoFirstPhotoUrl;
        private String commentTotal;
        private String likeTotal;
        private String browseTotal;
        private String isVerify;
        private String describe;
        private String city;
        private String recommend;

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getVideoFirstPhotoUrl() {
            return videoFirstPhotoUrl;
        }

        public String getCommentTotal() {
            return commentTotal;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public String getBrowseTotal() {
            return browseTotal;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public String getDescribe() {
            return describe;
        }

        public String getCity() {
            return city;
        }

        public String getRecommend() {
            return recommend;
        }
    }
}
