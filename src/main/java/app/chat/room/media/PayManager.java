package app.chat.room.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.pay.image.PayResultCallback;

/**
 * The app's payment glue, one per process: the app context, the WeChat API that the recharge
 * screen registers with the server's app id, and the callback that payment results go to. The
 * tasks (AlipayTask, WeChatPayTask) run on their own threads and report here. Payments answer
 * unpaid in this build: the WeChat stand-in finds no WeChat app and the first commit names no
 * Alipay SDK.
 */
public final class PayManager {
    public static Context appContext;
    private static PayManager instance;

    public IWXAPI wxApi;
    /**
     * Hears each payment's result status and message; none is set by the recharge screen.
     */
    public PayResultCallback payResultCallback;

    private PayManager() {
    }

    public static synchronized PayManager getInstance(Context context) {
        if (instance == null) {
            appContext = context.getApplicationContext();
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * Hands a result to the callback on the main thread.
     */
    public void report(final String resultStatus, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (payResultCallback != null) {
                    payResultCallback.onPayResult(resultStatus, msg);
                }
            }
        });
    }
}
