package async.core.thread.background;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The background Scheduler under the name ChatSendGiftClickListener uses: RxJava 2's I/O scheduler.
 */
public final class BackgroundSchedulers {
    /**
     * Read once when the class loads; the same shared instance that Schedulers.io() returns.
     */
    public static final Scheduler IO = Schedulers.io();

    private BackgroundSchedulers() {
    }
}
