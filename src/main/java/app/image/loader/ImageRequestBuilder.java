package app.image.loader;

import android.content.Context;

/** An image request under the name its callers cast to; see RequestBuilder. */
public class ImageRequestBuilder<T> extends ImageRequest<T> {
    /**
     * Protected, so requests are made through RequestBuilder.
     */
    protected ImageRequestBuilder(Context context, Class<T> resourceClass) {
        super(context, resourceClass);
    }
}
