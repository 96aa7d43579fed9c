package app.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Image loading (ImageLoader, on Glide) under the name its callers use. */
public final class DialogViewBinder {
    private DialogViewBinder() {
    }

    /**
     * A new request on each call, the same as ImageLoader.with.
     */
    public static RequestBuilder<Drawable> getInstance(Context context) {
        return ImageLoader.with(context);
    }

    /**
     * Same as getInstance.
     */
    public static RequestBuilder<Drawable> create(Context context) {
        return ImageLoader.with(context);
    }
}
