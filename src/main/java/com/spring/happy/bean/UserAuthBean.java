package com.spring.happy.bean;

/**
 * Response of member/checkApplyCertified as userAuth declares it; only its status is read.
 */
public class UserAuthBean {

    /**
     * There are no accessors, so these fields can only be filled or read by reflection.
     */
    private String status;
    private String message;
}
