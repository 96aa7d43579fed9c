package app.chat.room.media;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The app's payment glue, one per process: the app context and the WeChat API that the recharge
 * screen registers with the server's app id. The tasks (AlipayTask, WeChatPayTask) run on their
 * own threads. Payments answer unpaid in this build: the WeChat stand-in finds no WeChat app and
 * the first commit names no Alipay SDK. Nothing of the first commit hears an SDK's payment
 * result (PayResultCallback serves the profile editor's pickers), so no result is reported.
 */
public final class PayManager {
    public static Context appContext;
    private static PayManager instance;

    /**
     * Null until the recharge screen assigns it.
     */
    public IWXAPI wxApi;

    private PayManager() {
    }

    /**
     * Synchronized, so two threads never make two managers.
     */
    public static synchronized PayManager getInstance(Context context) {
        if (instance == null) {
            // Set on the first call only; contexts passed later are ignored.
            appContext = context.getApplicationContext();
            instance = new PayManager();
        }
        return instance;
    }
}
