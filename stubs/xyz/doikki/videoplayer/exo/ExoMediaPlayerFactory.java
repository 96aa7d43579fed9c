// Stand-in for DKVideoPlayer's ExoMediaPlayerFactory (xyz.doikki.videoplayer.exo): names the
// player VideoViews use; every stand-in VideoView plays through the platform's player.
package xyz.doikki.videoplayer.exo;

public class ExoMediaPlayerFactory {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
