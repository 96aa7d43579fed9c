package app.award.ui;

import app.cloud.sdk.core.model.request.TransferRequest;

public interface RequestCallback<Request, Result> {
    void onError(String errorMsg);
    /**
     * Reports transfer progress as current out of total for the given request.
     */
    void onPayInfo(TransferRequest request, long current, long total);

    void load(Request request, String id);
}
