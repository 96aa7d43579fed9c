/*
 * Keeps one process-wide object holding a position client and a location listener. getInstance
 * creates it lazily, with a second null check under a class lock. sendReady shuts down the
 * client's updates.
 */
package app.chat.room.media;

import android.content.Context;

import app.location.client.PositionClient;

/**
 * 定位管理：持有定位客户端和定位回调
 */
public class PhotoListPresenter {
    public static PhotoListPresenter instance;
    public static Context appContext;
    public UploadProgressNotifier listener;
    public PositionClient client;

    public interface UploadProgressNotifier {
    }

    public static PhotoListPresenter getInstance(Context context) {
        // Replaced on every call, even when the instance already exists, so the latest caller's
        // context is kept.
        appContext = context;
        if (instance == null) {
            synchronized (PhotoListPresenter.class) {
                if (instance == null) {
                    instance = new PhotoListPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * 停止定位并清除定位客户端的回调
     */
    public void sendReady() {
        // Read once into a local, so the null check and the calls below act on the same client.
        PositionClient client = this.client;
        if (client != null) {
            // Marks the client stopped, posts message code 2 to its handler, and then drops its
            // callback.
            client.stopped = true;
            client.handler.obtainMessage(2).sendToTarget();
            client.callback = null;
        }
    }
}
