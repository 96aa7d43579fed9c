package app.imageloader.core;

import app.image.loader.request.ImageOptions;

/** The image loader's shared request options (Glide's): GIF_OPTIONS keeps a GIF animated. */
public final class RequestManager {
    /** No transformation, so an animated GIF is shown as it is. */
    public static final ImageOptions GIF_OPTIONS = new ImageOptions();

    /**
     * Never instantiated; only the shared constant is used.
     */
    private RequestManager() {
    }
}
