/*
 * Holds one page of the favorites query: a status and message, and a list of member rows. Each row
 * carries the member's id, nickname, photo, city and a favorite flag. Only the favorite flag and
 * fans have setters, so those are the two values the app can change on a row after it is loaded.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of member-favorite/page-query; fans is kept locally for the list the row is in.
 */
public class FansBean {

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
        private String city;
        private String isFavorite;
        /**
         * Defaults to false until setFans is called.
         */
        private boolean fans;

        public String getMemberId() {
            return memberId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCity() {
            return city;
        }

        public String getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(String isFavorite) {
            this.isFavorite = isFavorite;
        }

        public boolean isFans() {
            return fans;
        }

        public void setFans(boolean fans) {
            this.fans = fans;
        }
    }
}
