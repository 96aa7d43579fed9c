// Stand-in for DKVideoPlayer's ExoPlayer-backed player type (xyz.doikki.videoplayer.exo): the
// player a VideoView is typed by; the stand-in VideoView plays through the platform's player.
package xyz.doikki.videoplayer.exo;

public class ExoMediaPlayer {
}
