/*
 * Maps one page of a video's comments: datas lists top-level comments as DatasBean, and each holds
 * its replies in subCommentList as SubCommentListBean. A reply inherits every DatasBean field and
 * adds the comment it answers. Every nested field has a setter as well as a getter, so a held
 * comment can be changed in place, while the outer status and message have no accessor.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of member-video/comment/page-query: top-level comments, each with its replies.
 */
public class VideoCommentBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    /**
     * Hands out the stored list itself, not a copy, so adding or removing entries through it
     * changes this bean.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String videoId;
        /**
         * commentId names this comment; rootCommentId is kept as given, and nothing here checks
         * that the two agree or that the root exists.
         */
        private String commentId;
        private String rootCommentId;
        private String commentMemberId;
        private String commentMemberType;
        /**
         * likeTotal, isLike and isVip are Strings as sent and nothing here parses them, so adding
         * to likeTotal means parsing it first and coping with a non-number.
         */
        private String likeTotal;
        private String isLike;
        private String content;
        private String createTime;
        private String nickname;
        private String photo;
        private String isVip;
        /**
         * Because a reply extends DatasBean, it also has a subCommentList field of its own, so the
         * type allows replies under replies; nothing here limits the depth.
         */
        private List<SubCommentListBean> subCommentList;

        public String getVideoId() {
            return videoId;
        }

        /**
         * Every setter stores its argument as is, with no check for null or format.
         */
        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getRootCommentId() {
            return rootCommentId;
        }

        public void setRootCommentId(String rootCommentId) {
            this.rootCommentId = rootCommentId;
        }

        public String getCommentMemberId() {
            return commentMemberId;
        }

        public void setCommentMemberId(String commentMemberId) {
            this.commentMemberId = commentMemberId;
        }

        public String getCommentMemberType() {
            return commentMemberType;
        }

        public void setCommentMemberType(String commentMemberType) {
            this.commentMemberType = commentMemberType;
        }

        public String getLikeTotal() {
            return likeTotal;
        }

        public void setLikeTotal(String likeTotal) {
            this.likeTotal = likeTotal;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public List<SubCommentListBean> getSubCommentList() {
            return subCommentList;
        }

        /**
         * Stores the passed list itself; passing null leaves the comment with no reply list, so
         * readers of getSubCommentList must allow for null.
         */
        public void setSubCommentList(List<SubCommentListBean> subCommentList) {
            this.subCommentList = subCommentList;
        }

        /** A reply: a comment's fields and the comment it answers. */
        public static class SubCommentListBean extends DatasBean {
            /**
             * These parent fields name the comment, member and nickname this reply answers, beside
             * the reply's own inherited commentId and commentMemberId.
             */
            private String parentCommentId;
            private String parentCommentMemberId;
            private String parentNickname;

            public String getParentCommentId() {
                return parentCommentId;
            }

            public void setParentCommentId(String parentCommentId) {
                this.parentCommentId = parentCommentId;
            }

            public String getParentCommentMemberId() {
                return parentCommentMemberId;
            }

            public void setParentCommentMemberId(String parentCommentMemberId) {
                this.parentCommentMemberId = parentCommentMemberId;
            }

            public String getParentNickname() {
                return parentNickname;
            }

            public void setParentNickname(String parentNickname) {
                this.parentNickname = parentNickname;
            }
        }
    }
}
