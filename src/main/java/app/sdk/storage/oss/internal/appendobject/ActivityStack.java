/*
 * Copies the next append position from the response headers onto the append result as a long, then
 * returns that same response object; a response that is not an AppendObjectResult fails the cast
 * with ClassCastException.
 */
package app.sdk.storage.oss.internal.appendobject;

import app.sdk.storage.oss.internal.model.AppendObjectResult;
import app.sdk.storage.oss.internal.model.HttpResponse;

/**
 * Reads the append-object response headers into the result.
 */
public final class ActivityStack extends ResponseHandler {

    @Override
    public HttpResponse handleResponse(
        FilterUtils filterUtils,
        HttpResponse response) {
        AppendObjectResult result = (AppendObjectResult)response;
        String nextPosition = filterUtils.headers.get("x-oss-next-append-position");
        // A missing header leaves nextPosition untouched, while a non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        if (nextPosition != null)
            result.nextPosition = Long.valueOf(nextPosition);
        String hashCrc64 = filterUtils.headers.get("x-oss-hash-crc64ecma");
        return result;
    }
}
