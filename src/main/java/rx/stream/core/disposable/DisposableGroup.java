package rx.stream.core.disposable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A presenter's running requests, disposed together: RxJava 2's CompositeDisposable under the
 * app's name.
 */
public final class DisposableGroup implements Disposable {
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * When the group is already disposed this returns false and disposes the given one at once.
     */
    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    @Override
    public void dispose() {
        // Disposes every member; the group stays disposed, so later adds are disposed immediately.
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
