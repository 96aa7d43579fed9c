package app.image.loader.cache.disk;

/** How a loaded image is cached (Glide's disk cache strategy); the loader keeps no cache. */
public final class CacheStrategy {
    /**
     * The only instance; the private constructor allows no others.
     */
    public static final CacheStrategy DEFAULT = new CacheStrategy();

    private CacheStrategy() {
    }
}
