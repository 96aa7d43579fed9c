// Stand-in for the Alibaba OSS SDK (com.alibaba.sdk.android.oss): an upload that failed on this side
// (no file, no connection, no server configured).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
