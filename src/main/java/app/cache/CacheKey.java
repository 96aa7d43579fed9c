package app.cache;

import com.opensource.svgaplayer.SVGAVideoEntity;

/** A loaded animation (SVGAPlayer's SVGAVideoEntity); loaded is set once it is handed over. */
public class CacheKey extends SVGAVideoEntity {
    /**
     * This starts false, and CacheStore hands over new instances without setting it.
     */
    public boolean loaded;
}
