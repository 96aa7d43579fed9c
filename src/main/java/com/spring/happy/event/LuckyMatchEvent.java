/*
 * Read-only holder of an offered host. With no setters or constructor arguments, only
 * reflection-based parsing can fill the fields. anchorId is a boxed Integer, so it is null when
 * absent and must be checked before unboxing.
 */
package com.spring.happy.event;

import java.io.Serializable;

/**
 * Body of IM signals 25 and 30: a host offered as a match.
 */
public class LuckyMatchEvent implements Serializable {

    private Integer anchorId;
    private String photo;
    private String nickname;
    private String age;
    private String city;
    private String matchDegree;

    public Integer getAnchorId() {
        return anchorId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getMatchDegree() {
        return matchDegree;
    }
}
