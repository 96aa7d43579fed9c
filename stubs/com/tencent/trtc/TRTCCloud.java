// Plain stand-in for Tencent TRTC's TRTCCloud (the video-call engine), written from the app's
// callers. It sends and receives no audio or video: enterRoom answers onEnterRoom with a positive
// elapsed time on the main looper, exitRoom answers onExitRoom; the views it is given show nothing.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private TRTCCloudListener listener;
    private boolean inRoom;

    protected TRTCCloud() {
    }

    /** One engine for the whole app, kept until destroySharedInstance. */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.inRoom = false;
            instance.listener = null;
            instance = null;
        }
    }

    public static void setConsoleEnabled(boolean enabled) {
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        inRoom = true;
        final long start = SystemClock.elapsedRealtime();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener current = listener;
                if (inRoom && current != null) {
                    current.onEnterRoom(Math.max(1L, SystemClock.elapsedRealtime() - start));
                }
            }
        });
    }

    public void exitRoom() {
        inRoom = false;
        final TRTCCloudListener current = listener;
        if (current != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    current.onExitRoom(0);
                }
            });
        }
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void setLocalViewFillMode(int mode) {
    }

    public void startLocalAudio() {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void setAudioRoute(int route) {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void stopAllRemoteView() {
    }

    public void setRemoteViewFillMode(String userId, int mode) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }
}
