package net.http.core.result;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * The stream that the app's Retrofit interface (app.net.client.MemberApi) returns for each call:
 * RxJava 2's Observable under the app's name, wrapping the Observable that Retrofit's RxJava 2
 * adapter makes (see app.net.client.HttpResultCallAdapterFactory).
 */
public class HttpResult<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public HttpResult(ObservableSource<T> source) {
        this.source = source;
    }

    /**
     * Every subscriber subscribes the wrapped source directly; Retrofit's call observables are
     * cold, so each subscription makes its own request.
     */
    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
