package app.imageloader.core.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Where image request callbacks run (Glide's executors): DEFAULT is the main thread. */
public final class CallbackExecutors {
    /**
     * Each task is queued on the main looper and runs later, never inline on the calling thread.
     */
    public static final Executor DEFAULT = new Handler(Looper.getMainLooper())::post;

    private CallbackExecutors() {
    }
}
