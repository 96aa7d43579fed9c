/*
 * Carries one progress report, fixed at construction, so it can be posted to a Handler and handed
 * to the callback later.
 */
package app.chat.room.media;

import app.award.ui.RequestCallback;
import app.storage.sdk.core.client.model.UploadProgress;

// 把上传进度转交给回调
public class UploadProgressNotifier implements Runnable {

    public final RequestCallback callback;
    public final UploadProgress request;
    public final long currentSize;
    public final long totalSize;

    public UploadProgressNotifier(RequestCallback callback, UploadProgress request, long currentSize, long totalSize) {
        super();
        this.callback = callback;
        this.request = request;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    @Override
    public void run() {
        // The sizes are passed on as captured, without turning them into a percentage.
        callback.onPayInfo(request, currentSize, totalSize);
    }
}
