/*
 * Holds the list of members offered for a greeting, each with id, nickname, photo and age. Status
 * and message have no getters, so callers read only the list.
 */
package com.spring.happy.bean;

import java.util.List;

/**
 * Response of member/querySayHelloMember: the members offered for a greeting.
 */
public class HelloBean {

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
        /**
         * Age arrives as a string, not a number, so it must be parsed before any arithmetic.
         */
        private String age;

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
    }
}
