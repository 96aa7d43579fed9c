package rx.stream.core.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The background Scheduler requests are made on: RxJava 2's I/O scheduler.
 */
public final class WorkerSchedulers {
    /**
     * An unbounded cached pool; blocking network work belongs here, not on computation().
     */
    public static final Scheduler BACKGROUND = Schedulers.io();

    private WorkerSchedulers() {
    }
}
