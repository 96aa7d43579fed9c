package com.spring.happy.bean;

/**
 * Response whose datas is a loose value: a flag such as "1", an order string or a list.
 */
public class CommonBean {

    private String status;
    private String message;
    /**
     * This is a plain Object, so callers must check its runtime type before casting it.
     */
    private Object datas;

    public Object getDatas() {
        return datas;
    }
}
