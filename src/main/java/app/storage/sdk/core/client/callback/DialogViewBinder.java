package app.storage.sdk.core.client.callback;

/**
 * The OSS SDK's progress callback under the app's name; called on the upload's thread.
 */
public interface DialogViewBinder<T> {
    /**
     * Called many times per upload, with currentSize growing towards totalSize.
     */
    void onProgress(T request, long currentSize, long totalSize);
}
