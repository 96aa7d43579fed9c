/*
 * Holds a Gson instance with default settings, created when the holder is constructed.
 */
package app.chat.room.media;

import android.content.Context;

import com.google.gson.Gson;
import com.spring.happy.base.BaseApplication;

/**
 * 持有 Gson 实例
 */
public class GsonHolder {
    public static GsonHolder instance;
    /**
     * Created once per holder, so callers sharing a holder share this Gson.
     */
    public Gson gson;

    public GsonHolder() {
        Context context = BaseApplication.appContext;
        gson = new Gson();
    }
}
