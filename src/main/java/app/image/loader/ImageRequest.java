package app.image.loader;

import android.content.Context;

/** An image request (Glide's RequestBuilder) under the name its callers cast to; see RequestBuilder. */
public class ImageRequest<T> extends com.bumptech.glide.RequestBuilder<T> {
    /**
     * Protected, so requests are made through RequestBuilder.
     */
    protected ImageRequest(Context context, Class<T> resourceClass) {
        super(context, resourceClass);
    }
}
