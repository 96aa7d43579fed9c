package u3067u611fu3058u3066u3044u307eu3059.ud558ub8e8uc5d0.ud558ub8e8uc5d0.u4e00u76f4u7b49u5f85u7231u60c5u4ec0;

import io.reactivex.observers.DisposableObserver;

/**
 * The observer base of app.ui.base.BaseObserver: RxJava 2's DisposableObserver, whose start hook
 * (run once on subscribe) is named 하루에().
 */
public abstract class u6bcfu5929u90fd_2<T> extends DisposableObserver<T> {

    @Override
    protected final void onStart() {
        하루에();
    }

    public void 하루에() {
    }
}
