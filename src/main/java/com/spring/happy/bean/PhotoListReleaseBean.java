package com.spring.happy.bean;

/**
 * Response of member-photo/release: the photo as stored.
 */
public class PhotoListReleaseBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String id;
        private String memberId;
        private String photoPath;
        private String width;
        private String height;
        private String isVerify;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getPhotoPath() {
            return photoPath;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getIsVerify() {
            return isVerify;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
