/*
 * Retrofit asks each factory for an adapter for each method return type. This one answers only for
 * HttpResult<T> and returns null otherwise, so Retrofit goes on to the other factories. It
 * rebuilds the type as Observable<T>, gets RxJava 2's adapter for that type, and wraps the
 * resulting Observable in HttpResult.
 */
package app.net.client;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import net.http.core.result.HttpResult;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Lets MemberApi's methods return HttpResult: adapts the call as RxJava 2's Observable of the same
 * body type and hands that Observable to HttpResult.
 */
final class HttpResultCallAdapterFactory extends CallAdapter.Factory {
    /**
     * A private RxJava 2 factory, used only as the delegate below.
     */
    private final CallAdapter.Factory rxJava = RxJava2CallAdapterFactory.create();

    @SuppressWarnings("unchecked")
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != HttpResult.class) {
            return null;
        }
        // A raw HttpResult carries no body type to pass on, so it is rejected here.
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("HttpResult return type must be parameterized as HttpResult<Foo>");
        }
        // For HttpResult<? extends User> the upper bound User is taken, and the adapter for
        // Observable<User> is requested.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        Type observableType = TypeToken.getParameterized(Observable.class, bodyType).getType();
        final CallAdapter<Object, Object> delegate =
                (CallAdapter<Object, Object>) rxJava.get(observableType, annotations, retrofit);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                // This is RxJava's answer: for Observable<User> it is User, so the converters
                // decode the plain body.
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                return new HttpResult<>((Observable<Object>) delegate.adapt(call));
            }
        };
    }
}
