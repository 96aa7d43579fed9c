package app.storage.sdk.core.client.model;

/**
 * The OSS SDK's result type under the app's name: the storage service's answer to a request.
 */
public class HttpResponse {
    /**
     * HTTP status of the answer, e.g. 200 for a stored object.
     */
    public final int statusCode;

    public HttpResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
