package app.player.core.video.cache.shared;

import app.videocache.proxy.ChatHost;

/**
 * Holds the one video cache server of the process, made by the first VideoCacheManager.
 */
public class ResourceUtils {

    /**
     * Null until the first VideoCacheManager sets it; shared by all users in the process.
     */
    public static ChatHost cacheServer;
}
