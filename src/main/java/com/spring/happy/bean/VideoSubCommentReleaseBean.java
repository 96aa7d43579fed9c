package com.spring.happy.bean;

/**
 * Response of member-video/comment/sub/release: the new reply.
 */
public class VideoSubCommentReleaseBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String videoId;
        private String commentId;
        private String parentCommentId;
        private String rootCommentId;
        private String commentMemberId;
        private String commentMemberType;
        private String likeTotal;
        private String isLike;
        private String content;
        private String createTime;
        private String nickname;
        private String photo;
        private String parentCommentMemberId;
        private String parentNickname;
        private String isVip;

        public String getVideoId() {
            return videoId;
        }

        public String getCommentId() {
            return commentId;
        }

        public String getParentCommentId() {
            return parentCommentId;
        }

        public String getRootCommentId() {
            return rootCommentId;
        }

        public String getCommentMemberId() {
            return commentMemberId;
        }

        public String getCommentMemberType() {
            return commentMemberType;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public String getIsLike() {
            return isLike;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getParentCommentMemberId() {
            return parentCommentMemberId;
        }

        public String getParentNickname() {
            return parentNickname;
        }

        public String getIsVip() {
            return isVip;
        }
    }
}
