// Stand-in for the Alibaba OSS SDK (com.alibaba.sdk.android.oss): the upload client's settings.
package com.alibaba.sdk.android.oss;

/**
 * The timeouts default to 15 seconds in this stub, where the SDK's default is 60.
 */
public class ClientConfiguration {
    int connectionTimeout = 15_000;
    int socketTimeout = 15_000;
    int maxConcurrentRequest = 5;
    int maxErrorRetry = 2;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
