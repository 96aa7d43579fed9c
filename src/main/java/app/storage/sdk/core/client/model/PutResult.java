package app.storage.sdk.core.client.model;

/**
 * The OSS SDK's put-object result under the app's name: the stored file's ETag.
 */
public class PutResult extends HttpResponse {
    /**
     * The service's tag for the stored content, kept as it was sent.
     */
    public final String eTag;

    public PutResult(int statusCode, String eTag) {
        super(statusCode);
        this.eTag = eTag;
    }
}
