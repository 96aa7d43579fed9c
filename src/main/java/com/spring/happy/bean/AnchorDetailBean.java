/*
 * Holds a member's parsed profile. DatasBean has flat string fields, lists of photos, videos,
 * hobbies and single-name option beans, and a VerifyVOBean. PersonalDetailActivity reads
 * photoVOList (each photoPath goes into its banner list), voiceSignature (empty hides the wave
 * view), photo (the call screen's avatar) and videoDetailVOList (each videoPath goes to a play
 * button by index). Photo and video items also have setters and a local placeHolder flag, so code
 * can build such items itself; each option bean only exposes a name.
 */
package com.spring.happy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of member/show-detail: a member's profile with photos, videos, labels and what is still
 * under review.
 */
public class AnchorDetailBean {

    /**
     * status and message have no getters; callers only use getDatas.
     */
    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * Every scalar here is a String, numbers included (age, height, weight, fans, money), so
     * callers parse them themselves; a key the response leaves out reads as null.
     */
    public static class DatasBean {
        private String id;
        private String nickname;
        private String photo;
        private String age;
        private String sex;
        private String city;
        private String height;
        private String weight;
        private String birthday;
        private String nativeProvince;
        private String nativeCity;
        private String signature;
        private String fans;
        private String favorite;
        private String money;
        private String mobile;
        private String authenticate;
        /**
         * PersonalDetailActivity tests voiceSignature with TextUtils.isEmpty, so null and "" both
         * hide the voice wave view; the duration comes as its own string.
         */
        private String voiceSignature;
        private String voiceSignatureDuration;
        private List<HobbiesListBean> hobbiesList;
        /**
         * PersonalDetailActivity loops over photoVOList and videoDetailVOList directly, so it
         * relies on both lists being present in the response.
         */
        private List<PhotoVOListBean> photoVOList;
        private List<VideoDetailVOListBean> videoDetailVOList;
        /**
         * The five profile options come as lists of beans that each hold a single name, not as
         * plain strings.
         */
        private List<EducationVBean> educationV;
        private List<OccupationVBean> occupationV;
        private List<IncomeVBean> incomeV;
        private List<MaritalStatusVBean> maritalStatusV;
        private List<HousingVBean> housingV;
        /**
         * verifyVO pairs the photo and voice signature under review with Boolean flags saying
         * whether each is verified.
         */
        private VerifyVOBean verifyVO;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getCity() {
            return city;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getNativeProvince() {
            return nativeProvince;
        }

        public String getNativeCity() {
            return nativeCity;
        }

        public String getSignature() {
            return signature;
        }

        public String getFans() {
            return fans;
        }

        public String getFavorite() {
            return favorite;
        }

        public String getMoney() {
            return money;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAuthenticate() {
            return authenticate;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public String getVoiceSignatureDuration() {
            return voiceSignatureDuration;
        }

        public List<HobbiesListBean> getHobbiesList() {
            return hobbiesList;
        }

        public List<PhotoVOListBean> getPhotoVOList() {
            return photoVOList;
        }

        public List<VideoDetailVOListBean> getVideoDetailVOList() {
            return videoDetailVOList;
        }

        public List<EducationVBean> getEducationV() {
            return educationV;
        }

        public List<OccupationVBean> getOccupationV() {
            return occupationV;
        }

        public List<IncomeVBean> getIncomeV() {
            return incomeV;
        }

        public List<MaritalStatusVBean> getMaritalStatusV() {
            return maritalStatusV;
        }

        public List<HousingVBean> getHousingV() {
            return housingV;
        }

        public VerifyVOBean getVerifyVO() {
            return verifyVO;
        }

        /**
         * Serializable, unlike the other nested beans here, so only hobby items can be put in an
         * Intent or Bundle extra; type and orderId can be set but not read back.
         */
        public static class HobbiesListBean implements Serializable {
            private String id;
            private String name;
            private String color;
            private String type;
            private String orderId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }
        }

        /**
         * Most fields can only be set; only photoPath and placeHolder can be read back.
         */
        public static class PhotoVOListBean {
            private String id;
            private String memberId;
            private String photoPath;
            private String width;
            private String height;
            private String isVerify;
            private String createTime;
            /**
             * Primitive boolean, so it is false unless setPlaceHolder sets it; nothing in the
             * response data sets it in the shown code.
             */
            private boolean placeHolder;

            public void setId(String id) {
                this.id = id;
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

            public void setWidth(String width) {
                this.width = width;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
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
        }

        /**
         * Only videoPath, videoFirstPhotoUrl and placeHolder can be read. PersonalDetailActivity
         * wires index i only while i is below both its child count and this list's size; for
         * example, 3 videos and 2 child views wire just 2 buttons.
         */
        public static class VideoDetailVOListBean {
            private String id;
            private String memberId;
            private String videoPath;
            private String videoFirstPhotoUrl;
            private String browseTotal;
            private String commentTotal;
            private String likeTotal;
            private String city;
            private String describe;
            private String isVerify;
            /**
             * Like the photo item's flag, it defaults to false until setPlaceHolder is called.
             */
            private boolean placeHolder;

            public void setId(String id) {
                this.id = id;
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

            public void setBrowseTotal(String browseTotal) {
                this.browseTotal = browseTotal;
            }

            public void setCommentTotal(String commentTotal) {
                this.commentTotal = commentTotal;
            }

            public void setLikeTotal(String likeTotal) {
                this.likeTotal = likeTotal;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public void setIsVerify(String isVerify) {
                this.isVerify = isVerify;
            }

            public boolean isPlaceHolder() {
                return placeHolder;
            }

            public void setPlaceHolder(boolean placeHolder) {
                this.placeHolder = placeHolder;
            }
        }

        /**
         * EducationVBean, OccupationVBean, IncomeVBean, MaritalStatusVBean and HousingVBean share
         * this one-name shape but are separate types, so code can't use one in place of another.
         */
        public static class EducationVBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class OccupationVBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class IncomeVBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class MaritalStatusVBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class HousingVBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * The verify flags are Boolean wrappers, so a missing flag reads as null, and using it
         * directly as a condition unboxes it and throws NullPointerException.
         */
        public static class VerifyVOBean {
            private String photo;
            private Boolean photoHasVerify;
            /**
             * voiceSignatureUrl and this duration are separate from DatasBean's voiceSignature and
             * voiceSignatureDuration; the page's wave view reads only DatasBean's voiceSignature.
             */
            private String voiceSignatureUrl;
            private Boolean voiceSignatureHasVerify;
            private String voiceSignatureDuration;

            public String getPhoto() {
                return photo;
            }

            public Boolean getPhotoHasVerify() {
                return photoHasVerify;
            }

            public String getVoiceSignatureUrl() {
                return voiceSignatureUrl;
            }

            public Boolean getVoiceSignatureHasVerify() {
                return voiceSignatureHasVerify;
            }

            public String getVoiceSignatureDuration() {
                return voiceSignatureDuration;
            }
        }
    }
}
