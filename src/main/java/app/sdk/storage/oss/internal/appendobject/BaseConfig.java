/*
 * Returns the response unchanged after casting it to AppendObjectOutput, so a response of any
 * other type fails with ClassCastException.
 */
package app.sdk.storage.oss.internal.appendobject;

import app.sdk.storage.oss.internal.model.AppendObjectOutput;
import app.sdk.storage.oss.internal.model.HttpResponse;

public final class BaseConfig extends ResponseHandler {

    @Override
    public HttpResponse handleResponse(
        FilterUtils filterUtils,
        HttpResponse response) {
        return (AppendObjectOutput)response;
    }
}
