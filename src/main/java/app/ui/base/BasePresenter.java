/*
 * Shared base for presenters. The constructor stores the view, takes the ChatApi singleton and
 * points every MemberApi field at the single RetrofitClient.currentApi() instance. subscribe()
 * runs a request's HttpResult with the given observer and keeps the subscription in a
 * DisposableGroup, and the preference helpers read and write through AppPrefs.
 */
package app.ui.base;

import app.core.data.prefs.AppPrefs;
import app.net.client.MemberApi;
import app.net.client.RetrofitClient;
import app.ui.base.api.ChatApi;
import rx.stream.core.disposable.DisposableGroup;
import rx.stream.core.platform.thread.MainSchedulers;
import rx.stream.core.scheduler.WorkerSchedulers;
import net.http.core.result.HttpResult;

/**
 * Base presenter holding the view, the chat API and the request subscriptions.
 */
public class BasePresenter<V extends BaseView> {

    public V view;
    public ChatApi chatApi;
    /**
     * All ten fields refer to the same object after construction, and reassigning one leaves the
     * others unchanged.
     */
    public MemberApi api, apiService, model, apiModel, repository, dataSource, requestDataSource, service, userApi, selfUserId;
    public DisposableGroup disposables;

    public String getPrefString(String key, String value) {
        return AppPrefs.getInstance().preferences.getString(key, value);
    }

    public void putPrefString(String key, String value) {
        AppPrefs.getInstance().putString(key, value);
    }

    /**
     * Results are observed on the main thread, so the observer's callbacks run there.
     */
    public void subscribe(HttpResult<?> observable, BaseObserver observer) {
        // The group is created on first use, so disposables stays null until the first request is
        // subscribed.
        if (disposables == null) {
            disposables = new DisposableGroup();
        }
        // 统一管理
        disposables.add(observable.subscribeOn(WorkerSchedulers.BACKGROUND)//请求线程
                .subscribeOn(MainSchedulers.mainThread()).observeOn(MainSchedulers.mainThread()).subscribeWith(observer)
        );
    }

    public BasePresenter(V view) {
        this.view = view;
        this.chatApi = ChatApi.getInstance();
        api = apiService = model = apiModel = repository = dataSource = requestDataSource = service = userApi = selfUserId = RetrofitClient.currentApi();
    }
}
