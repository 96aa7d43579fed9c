package app.storage.sdk.core.client.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import app.storage.sdk.core.client.model.BaseRequest;
import app.storage.sdk.core.client.model.HttpResponse;

/**
 * The OSS SDK's completion callback under the app's name; called on the upload's thread.
 */
public interface OssCallback {
    void onSuccess(BaseRequest request, HttpResponse result);

    /**
     * Either exception may be null: ClientException for local or network errors, ServiceException
     * for an error answer from the service.
     */
    void onFailure(BaseRequest request, ClientException clientException, ServiceException serviceException);
}
