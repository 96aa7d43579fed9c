package app.cache.proxy;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.videocache.proxy.ChatHost;

/**
 * Preloads the start of one video through the cache proxy, so that it can play at once: reads up
 * to PRELOAD_LENGTH bytes (the amount VideoCacheManager counts as playable) and stops early when
 * cancelled. priority is the video's position in the list.
 */
public class PreloadTask implements Runnable {
    /**
     * This is 512 KiB, or 524,288 bytes.
     */
    public static final int PRELOAD_LENGTH = 512 * 1024;

    public String url;
    public int priority;
    public ChatHost proxy;
    public volatile boolean started;
    /**
     * These are volatile so that a cancel from another thread is seen at the loop's next check.
     */
    public volatile boolean cancelled;

    @Override
    public void run() {
        if (cancelled || url == null) {
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(proxy.buildProxyUrl(url)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int read;
                // A read of -1 ends the loop. A partial read can carry the total past the limit by
                // up to one buffer.
                while (!cancelled && total < PRELOAD_LENGTH && (read = in.read(buffer)) > 0) {
                    total += read;
                }
            }
        } catch (Exception e) {
            // not preloaded: the player fetches the video itself
        } finally {
            if (connection != null) {
                // The connection is disconnected after the stream has closed, whether or not the
                // read failed.
                connection.disconnect();
            }
        }
    }
}
