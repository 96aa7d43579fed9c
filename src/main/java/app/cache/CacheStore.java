package app.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * Loads animations for the animation view (SVGAPlayer's parser). Animations are not played here
 * (see SVGAImageView), so an animation is not fetched either: load hands over an empty one on the
 * main thread.
 */
public class CacheStore {
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * context is not kept; nothing here uses it.
     */
    public CacheStore(Context context) {
    }

    public void load(URL url, CacheValue callback) {
        // The call is posted even from the main thread, so onLoaded runs after load returns.
        // onError is never called here.
        main.post(() -> callback.onLoaded(new CacheKey()));
    }

    /** Told when an animation has loaded, or could not be. */
    public interface CacheValue {
        void onLoaded(CacheKey cacheKey);

        void onError();
    }
}
