/*
 * A deferred task that, when invoked, asks a cache store to notify a callback with a cache value,
 * all three captured at construction.
 */
package app.cache;

import runtime.platform.internal.AbstractTask;
import runtime.internal.checks.NullChecks;
import runtime.platform.functions.Task;
import runtime.Status;

public final class BaseConfig extends AbstractTask implements Task {

    public final BlackListCallback callback;

    public final CacheStore activity;

    public final CacheStore.CacheValue value;

    @Override
    public Object invoke() {
        String tag = "SVGAParser";
        NullChecks.checkNotNull(tag, "tag");
        String msg = "cache.prepare success";
        NullChecks.checkNotNull(msg, "msg");
        // The store receives the callback and value held by this task and decides how the callback
        // is notified.
        activity.notifyCallback(this.callback, this.value);
        // The task's result is always the shared Status instance, never anything from the store.
        return Status.INSTANCE;
    }

    // The String argument is accepted but not used.
    public BaseConfig(BlackListCallback blackListCallback, CacheStore titleBarActivity, String str, CacheStore.CacheValue cacheValue) {
        super(0);
        this.callback = blackListCallback;
        this.activity = titleBarActivity;
        this.value = cacheValue;
    }
}
