// Stand-in for Glide's Target (com.bumptech.glide.request.target): receives a request's
// placeholder, its result or its error drawable, on the main thread.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public interface Target<R> {
    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource);
}
