// Stand-in for DKVideoPlayer's VideoViewManager (xyz.doikki.videoplayer.player): holds the
// settings shared by every VideoView.
package xyz.doikki.videoplayer.player;

public class VideoViewManager {
    private static VideoViewConfig config;

    public static void setConfig(VideoViewConfig videoViewConfig) {
        // Each call replaces the config here; DKVideoPlayer keeps the first one set.
        config = videoViewConfig;
    }

    public static VideoViewConfig getConfig() {
        return config;
    }
}
