/*
 * Base RxJava observer that turns each response or failure into onSuccess or onFailure and drives
 * the optional BaseView's loading, error, login-expiry and recharge UI. onNext reads a status
 * field from the response after Gson serialization. onError maps exception types to numeric codes
 * through handleError.
 */
package app.ui.base;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    /**
     * When this is null, every UI callback is skipped and only the abstract hooks run.
     */
    public BaseView view;

    public BaseObserver() {
    }

    public BaseObserver(BaseView view) {
        this.view = view;
    }


    @Override
    public void onStart() {
        if (view != null) {
            view.showLoading();
        }

    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // onComplete is not called after an error, so loading is also hidden here.
        if (view != null) {
            view.hideLoading();
        }

        if (e instanceof HttpException) {
            // handleError gives onFailure a fixed text for the code, while view.showError still
            // receives the exception's own message.
            handleError(1007, e.getMessage());
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            handleError(1006, e.getMessage());
        } else if (e instanceof InterruptedIOException) {
            handleError(1005, e.getMessage());
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            handleError(1008, e.getMessage());
            e.printStackTrace();
        } else {
            // Any other exception reaches onFailure with code -100 and produces no showError; a
            // null Throwable matches no instanceof test and lands here.
            String msg = e != null ? e.toString() : "未知错误";
            onFailure(-100, msg);
        }
    }


    @Override
    public void onNext(T object) {
        // A response that serializes to something other than a JSON object throws JSONException,
        // which is caught below with nothing reported.
        String result = new Gson().toJson(object);

        try {
            JSONObject jsonObject = new JSONObject(result);
            // A response without a status field triggers no callback.
            if (jsonObject.has("status")) {
                // getString returns numbers as text, so a numeric status of 1 still equals "1".
                String status = jsonObject.getString("status");
                if (status.equals("1")) {
                    onSuccess(object);
                } else if (status.equals("0")) {
                    if (!jsonObject.has("message")) {
                        String failure = "请求失败";
                        onFailure(0, failure);
                        reportError(0, failure);
                        return;
                    }
                    String message = jsonObject.getString("message");
                    onFailure(0, message);
                    reportError(0, message);

                } else if (status.equals("-1")) {
                    // An expired login only notifies the view; onFailure is not called.
                    if (view != null) {
                        view.onLoginExpired();
                    }
                } else if (status.equals("-2")) {
                    String errorMsg = "余额不足";
                    onFailure(-2, errorMsg);
                    reportError(-2, errorMsg);
                    if (view != null) {
                        view.showRechargeDialog();
                    }
                } else {
                    if (!jsonObject.has("message")) {
                        return;
                    }
                    String message = jsonObject.getString("message");
                    // Example: status 3 with a message gives onFailure(3, message); a status
                    // without a message is dropped silently.
                    onFailure(Integer.valueOf(status), message);
                    reportError(Integer.valueOf(status), message);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(int errorCode, String errorMsg);


    /**
     * Codes 1005 to 1008 get fixed texts, 1004 passes errorMsg through, and other codes skip
     * onFailure; a present view always gets the original errorMsg.
     */
    public final void handleError(int errorCode, String errorMsg) {
        switch (errorCode) {
            case 1008:
                onFailure(errorCode, "数据解析失败");
                break;
            case 1007:
                onFailure(errorCode, "网络超时");
                break;
            case 1006:
                onFailure(errorCode, "连接错误");
                break;
            case 1005:
                onFailure(errorCode, "连接超时");
                break;
            case 1004:
                onFailure(errorCode, errorMsg);
                break;
            default:
                break;
        }
        if (view != null) {
            view.showError(errorCode, errorMsg);
        }
    }

    public final void reportError(int errorCode, String errorMsg) {
        if (view != null) {
            view.showError(errorCode, errorMsg);
        }
    }


}
