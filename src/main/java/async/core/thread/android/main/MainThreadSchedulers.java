/*
 * Supplies one shared RxJava 2 Scheduler whose workers post tasks as Messages to a Handler on the
 * main Looper. Each task is wrapped in ScheduledRunnable, which reports uncaught errors to
 * RxJavaPlugins and can take itself off the queue. Disposing a worker removes each message it
 * posted, found by the worker stored as the message's obj.
 */
package async.core.thread.android.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * RxJava 2 Scheduler that runs its work on Android's main thread, through a Handler on the main
 * Looper.
 */
public class MainThreadSchedulers {
    private static final Scheduler MAIN = new MainLooperScheduler();

    public static Scheduler mainThread() {
        return MAIN;
    }

    static final class MainLooperScheduler extends Scheduler {
        @Override
        public Worker createWorker() {
            // Each worker builds its own Handler on the main Looper.
            return new MainLooperWorker(new Handler(Looper.getMainLooper()));
        }
    }

    static final class MainLooperWorker extends Scheduler.Worker {
        private final Handler handler;
        private volatile boolean disposed;

        MainLooperWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return Disposables.disposed();
            }
            // The run goes through RxJavaPlugins.onSchedule first, so an installed schedule hook
            // can wrap it.
            ScheduledRunnable task = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
            Message message = Message.obtain(handler, task);
            message.obj = this; // the token dispose() removes by
            // Negative delays are clamped to 0, so such a task is posted to run without delay.
            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
            // Checked again because dispose() may run on another thread between the first check
            // and the send, with its removal done before this message was queued. The task then
            // takes its own message off the queue.
            if (disposed) {
                handler.removeCallbacks(task);
                return Disposables.disposed();
            }
            return task;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every message whose obj is this worker, which covers each task it posted.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable delegate;
        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            // Takes only this task's pending message off the queue.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
