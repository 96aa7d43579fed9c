/*
 * Holds the nearby hosts list: each host's id, nickname, photo, age, city, signature and live
 * type, all as strings read through getters.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of anchors/query-nearby.
 */
public class NearbyBean {

    private String status;
    private String message;
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String memberId;
        private String nickname;
        private String photo;
        private String age;
        private String city;
        private String signature;
        /**
         * Kept as the raw string from the response; this class gives its values no meaning.
         */
        private String liveType;

        public String getMemberId() {
            return memberId;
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

        public String getCity() {
            return city;
        }

        public String getSignature() {
            return signature;
        }

        public String getLiveType() {
            return liveType;
        }
    }
}
