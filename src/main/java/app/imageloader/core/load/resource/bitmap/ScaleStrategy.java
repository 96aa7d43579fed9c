package app.imageloader.core.load.resource.bitmap;

/** How an image is down-sampled while it decodes (Glide's downsample strategy). */
public final class ScaleStrategy {
    /** Decode at least as large as the size asked for, so a centre crop fills it. */
    public static final ScaleStrategy CENTER_CROP = new ScaleStrategy();

    /**
     * Private, so CENTER_CROP is the only instance and can be compared by identity.
     */
    private ScaleStrategy() {
    }
}
