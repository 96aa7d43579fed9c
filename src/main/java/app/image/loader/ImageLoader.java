package app.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Image loading (Glide) under the app's name: ImageLoader.with(context).load(source).into(view). */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static RequestBuilder<Drawable> with(Context context) {
        // A new request on each call, giving Drawable resources.
        return new RequestBuilder<>(context, Drawable.class);
    }

    public static RequestBuilder<Drawable> with(android.app.Fragment fragment) {
        // Uses the fragment's activity as the context.
        return with(fragment.getActivity());
    }

    public static RequestBuilder<Drawable> with(androidx.fragment.app.Fragment fragment) {
        // Uses the fragment's activity as the context.
        return with(fragment.getActivity());
    }

    /** The same as with(context); the source follows with url(...). */
    public static RequestBuilder<Drawable> load(Context context) {
        return with(context);
    }
}
