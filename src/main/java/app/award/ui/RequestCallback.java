/*
 * Generic request callback that reports errors, progress as current and total counts, and loading
 * by id.
 */
package app.award.ui;

import app.storage.sdk.core.client.model.UploadProgress;

public interface RequestCallback<Request, Result> {
    void onError(String errorMsg);
    void onPayInfo(UploadProgress request, long current, long total);

    void load(Request request, String id);
}
