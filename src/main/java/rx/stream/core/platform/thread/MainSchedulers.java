package rx.stream.core.platform.thread;

import async.core.thread.android.main.MainThreadSchedulers;

/**
 * The main-thread Scheduler under the name BasePresenter uses: MainSchedulers.mainThread().
 */
public final class MainSchedulers extends MainThreadSchedulers {
    /**
     * No instances: callers use the inherited static mainThread().
     */
    private MainSchedulers() {
    }
}
