// Stand-in for DKVideoPlayer's IControlComponent (xyz.doikki.videoplayer.controller): a view laid
// over the video that a controller tells about the player's state.
package xyz.doikki.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {
    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** One of VideoView's STATE_ numbers. */
    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
