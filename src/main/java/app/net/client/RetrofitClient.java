package app.net.client;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.auth.ui.DecryptConverterFactory;
import app.core.config.AppConfig;
import app.core.data.prefs.AppPrefs;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;

/**
 * The app's one HTTP client: Retrofit on AppConfig.BASE_URL (read when the client is built), with
 * DecryptConverterFactory for the responses and HttpResult (RxJava 2) as the call type. Every
 * request carries the session as the headers "token" and "MID" (prefs TOKEN and USERID) once the
 * user has logged in. clearInstance() or reset() drop the client, so the next getInstance() builds
 * it again on the current BASE_URL.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    /**
     * Sends each call to the client current at the time of the call, for holders (the presenters'
     * api fields) made before a base URL switch or a clearInstance().
     */
    private static final MemberApi CURRENT_API = (MemberApi) Proxy.newProxyInstance(
            MemberApi.class.getClassLoader(), new Class<?>[]{MemberApi.class}, (proxy, method, args) -> {
                try {
                    // getInstance() is looked up on each call, so after clearInstance() calls go
                    // to a freshly built client.
                    return method.invoke(getInstance().api, args);
                } catch (InvocationTargetException e) {
                    // Rethrows the api method's own exception rather than the reflective wrapper
                    // around it.
                    throw e.getCause();
                }
            });

    private final MemberApi api;

    private RetrofitClient() {
        OkHttpClient http = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Read on every request, so a login or logout takes effect without rebuilding
                    // the client.
                    String token = AppPrefs.getInstance().preferences.getString("TOKEN", "");
                    String memberId = AppPrefs.getInstance().preferences.getString("USERID", "");
                    // An empty value means no session: the header is left out rather than sent
                    // empty.
                    if (!TextUtils.isEmpty(token)) {
                        request.header("token", token);
                    }
                    if (!TextUtils.isEmpty(memberId)) {
                        request.header("MID", memberId);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // BASE_URL is read only here; a later change needs clearInstance() to take effect.
        api = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .client(http)
                .addConverterFactory(new DecryptConverterFactory(new Gson()))
                .addCallAdapterFactory(new HttpResultCallAdapterFactory())
                .build()
                .create(MemberApi.class);
    }

    /**
     * Synchronized so two threads cannot each build a client.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public static RetrofitClient defaultClient() {
        return getInstance();
    }

    public static MemberApi currentApi() {
        return CURRENT_API;
    }

    /**
     * The form fields for a MemberApi @FieldMap call, from key, value pairs: fields("memberId", id).
     */
    public static Map<String, String> fields(String... keysAndValues) {
        Map<String, String> fields = new LinkedHashMap<>();
        // A trailing key without a value is dropped; a repeated key keeps its first position but
        // takes the last value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            fields.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return fields;
    }

    /**
     * Callers of currentApi() follow to the new client; an api taken earlier from getApi() keeps
     * the old one.
     */
    public static synchronized void clearInstance() {
        instance = null;
    }

    public static void reset() {
        clearInstance();
    }

    public MemberApi getApi() {
        return api;
    }

    public MemberApi getApiService() {
        return api;
    }

    public MemberApi createApi() {
        return api;
    }

    public MemberApi getApiStores() {
        return api;
    }
}
