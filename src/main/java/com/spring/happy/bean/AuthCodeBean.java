package com.spring.happy.bean;

/**
 * Response of sms-send; only its status is read.
 */
public class AuthCodeBean {

    /**
     * The class carries only the response's status and message.
     */
    private String status;
    private String message;
}
