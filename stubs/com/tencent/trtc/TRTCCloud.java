// Plain stand-in for Tencent TRTC's TRTCCloud (the video-call engine), written from the app's
// callers. It sends and receives no audio or video: enterRoom answers onEnterRoom with a positive
// elapsed time on the main looper, exitRoom answers onExitRoom; the views it is given show nothing.
// In a room it asks the server stand-in's IM relay (system property "stubs.server", op "room", as
// the user and sig of the room's params) every second who is in the room, and reports the other
// member once both have entered it: onRemoteUserEnterRoom, then onUserVideoAvailable(true).
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private TRTCCloudListener listener;
    private boolean inRoom;
    /** Asks the server who is in the room, while in it. */
    private ScheduledExecutorService roomWatch;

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
            instance.stopWatch();
            instance.listener = null;
            instance = null;
        }
    }

    public static void setConsoleEnabled(boolean enabled) {
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores scene and params.sdkAppId, which TRTC uses to choose the call mode and the app.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        inRoom = true;
        final long start = SystemClock.elapsedRealtime();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener current = listener;
                if (inRoom && current != null) {
                    // Always a success here, at least 1 ms; TRTC reports a negative error code
                    // when entry fails.
                    current.onEnterRoom(Math.max(1L, SystemClock.elapsedRealtime() - start));
                }
            }
        });
        stopWatch();
        String server = System.getProperty("stubs.server");
        if (server == null) {
            return;
        }
        final ScheduledExecutorService watch = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "trtc-room");
            t.setDaemon(true);
            return t;
        });
        roomWatch = watch;
        final String form = "userID=" + enc(params.userId) + "&userSig=" + enc(params.userSig) + "&roomId=" + params.roomId;
        final String relay = (server.endsWith("/") ? server : server + "/") + "im/relay/room";
        watch.scheduleWithFixedDelay(() -> {
            try {
                for (JsonElement user : ask(relay, form).getAsJsonArray("users")) {
                    final String userId = user.getAsString();
                    if (userId.equals(params.userId)) {
                        continue;
                    }
                    // The other members are reported once, then watching stops, so a member who
                    // leaves never brings onRemoteUserLeaveRoom here, unlike TRTC.
                    watch.shutdown();
                    mainHandler.post(() -> {
                        TRTCCloudListener current = listener;
                        if (roomWatch == watch && current != null) {
                            current.onRemoteUserEnterRoom(userId);
                            // Said even though no video is sent; TRTC says this only when the
                            // remote user publishes video.
                            current.onUserVideoAvailable(userId, true);
                        }
                    });
                }
            } catch (IOException | RuntimeException e) {
                // The server is unreachable or busy: ask again at the next turn.
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    private static JsonObject ask(String url, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            http.disconnect();
        }
    }

    private static String enc(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }

    private void stopWatch() {
        if (roomWatch != null) {
            roomWatch.shutdownNow();
            roomWatch = null;
        }
    }

    public void exitRoom() {
        inRoom = false;
        stopWatch();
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
