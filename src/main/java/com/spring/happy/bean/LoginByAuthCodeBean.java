/*
 * Carries a login or registration reply: one datas object holds the session fields (token and sig)
 * alongside the user's profile fields. Every field is a string with only a getter, so nothing in
 * this class changes an object once it has been built.
 */
package com.spring.happy.bean;

/**
 * Response of the login and registration calls: the session and the user's profile.
 */
public class LoginByAuthCodeBean {

    private String status;
    private String message;
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String token;
        private String sex;
        private String sig;
        private String nickname;
        private String nicknameWomen;
        private String type;
        private String id;
        private String photo;
        /**
         * isVip, wealth and todayRegister are strings, not booleans or numbers. Tests on them must
         * compare text or parse the value first.
         */
        private String isVip;
        private String mobile;
        private String wealth;
        private String todayRegister;

        public String getToken() {
            return token;
        }

        public String getSex() {
            return sex;
        }

        public String getSig() {
            return sig;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNicknameWomen() {
            return nicknameWomen;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getMobile() {
            return mobile;
        }

        public String getWealth() {
            return wealth;
        }

        public String getTodayRegister() {
            return todayRegister;
        }
    }
}
