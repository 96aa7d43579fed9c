package app.storage.sdk.core.client.model;

import app.storage.sdk.core.client.callback.DialogViewBinder;

/**
 * The OSS SDK's put-object request under the app's name: a local file to store under a key of a
 * bucket, with the callback that hears how much of it has been sent.
 */
public class UploadProgress extends BaseRequest {
    public final String bucketName;
    /**
     * Name the file is stored under within the bucket.
     */
    public final String objectKey;
    /**
     * Path on the device of the file that is read and sent.
     */
    public final String uploadFilePath;
    /**
     * Not final: set after construction, and may stay null when nobody needs progress.
     */
    public DialogViewBinder<UploadProgress> progressCallback;

    public UploadProgress(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }
}
