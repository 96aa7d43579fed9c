// Stand-in for Glide's RequestListener (com.bumptech.glide.request): told how a request ended;
// returning true means the listener has handled it and the target is not told.
package com.bumptech.glide.request;

public interface RequestListener<R> {
    boolean onLoadFailed(Exception e);

    boolean onResourceReady(R resource);
}
