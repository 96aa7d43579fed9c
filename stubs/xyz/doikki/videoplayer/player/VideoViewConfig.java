// Stand-in for DKVideoPlayer's VideoViewConfig (xyz.doikki.videoplayer.player): the player
// settings shared by every VideoView.
package xyz.doikki.videoplayer.player;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

/**
 * Holds only the player factory, unlike the library's config, which has several settings.
 */
public class VideoViewConfig {
    public final ExoMediaPlayerFactory playerFactory;

    private VideoViewConfig(Builder builder) {
        playerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private ExoMediaPlayerFactory playerFactory;

        public Builder setPlayerFactory(ExoMediaPlayerFactory factory) {
            playerFactory = factory;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
