// Stand-in for DKVideoPlayer's ControlWrapper (xyz.doikki.videoplayer.controller): what a control
// view may do to the player.
package xyz.doikki.videoplayer.controller;

import xyz.doikki.videoplayer.player.VideoView;

public class ControlWrapper {
    private final VideoView<?> player;

    public ControlWrapper(VideoView<?> player) {
        this.player = player;
    }

    /** Pauses a playing video, else plays it. */
    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }
}
