package com.spring.happy.bean;

import java.io.Serializable;

/**
 * Response of member/update: the avatar and voice signature with their review state.
 */
public class UserInfoUpdateBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean implements Serializable {
        private String photo;
        /**
         * A boxed Boolean, so it can be null, and unboxing a null in an if throws
         * NullPointerException. Boolean.TRUE.equals(...) treats null as false without throwing.
         */
        private Boolean photoHasVerify;
        private String voiceSignatureUrl;
        private String voiceSignatureDuration;
        private Boolean voiceSignatureHasVerify;

        public String getPhoto() {
            return photo;
        }

        public Boolean getPhotoHasVerify() {
            return photoHasVerify;
        }

        public String getVoiceSignatureUrl() {
            return voiceSignatureUrl;
        }

        public String getVoiceSignatureDuration() {
            return voiceSignatureDuration;
        }

        /**
         * Also a boxed Boolean, with the same null rule as photoHasVerify.
         */
        public Boolean getVoiceSignatureHasVerify() {
            return voiceSignatureHasVerify;
        }
    }
}
