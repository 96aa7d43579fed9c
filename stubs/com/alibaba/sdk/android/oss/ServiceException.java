// Stand-in for the Alibaba OSS SDK (com.alibaba.sdk.android.oss): an upload the storage service
// refused, with its error code.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    private final String errorCode;

    public ServiceException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
