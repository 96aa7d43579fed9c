package com.spring.happy.bean;

/**
 * A server signal sent over IM, {"type": code, "body": {...}}; T is the body's class for that
 * code.
 */
public class IMBaseBean<T> {

    private String type;
    /**
     * T is erased at runtime, so the concrete body class must be supplied when reading.
     */
    private T body;

    public T getBody() {
        return body;
    }
}
