// Stand-in for DKVideoPlayer's VideoView (xyz.doikki.videoplayer.player): plays the URL through the
// platform's android.widget.VideoView, with the controller laid over it and told each change of
// state and, while playing, the progress every half second. The scale type is kept as set: the
// platform view fits the video inside itself.
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Unlike the library's VideoView, this one never reads the player factory set in VideoViewManager,
 * and it has no buffering or start-abort states.
 */
public class VideoView<P> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int SCREEN_SCALE_DEFAULT = 0;
    public static final int SCREEN_SCALE_CENTER_CROP = 5;

    private final android.widget.VideoView video;
    private BaseVideoController controller;
    private MediaPlayer player;
    private String url;
    private boolean looping, mute;
    private int state = STATE_IDLE, screenScaleType;
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_PLAYING) return;
            if (controller != null) controller.setProgress(video.getDuration(), video.getCurrentPosition());
            postDelayed(this, 500);
        }
    };

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new android.widget.VideoView(context);
        addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        video.setOnPreparedListener(mp -> {
            boolean pausedMeanwhile = state == STATE_PAUSED;
            player = mp;
            mp.setLooping(looping);
            applyMute();
            if (pausedMeanwhile) return;
            setState(STATE_PREPARED);
            video.start();
            setState(STATE_PLAYING);
        });
        video.setOnCompletionListener(mp -> setState(STATE_PLAYBACK_COMPLETED));
        video.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) ((ViewGroup) controller.getParent()).removeView(controller);
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
            controller.setPlayState(state);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) player.setLooping(looping);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyMute();
    }

    private void applyMute() {
        if (player != null) player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    /** Starts the URL set (from the beginning after release), or goes on after pause. */
    public void start() {
        if (state == STATE_IDLE || state == STATE_ERROR || state == STATE_PLAYBACK_COMPLETED && player == null) {
            if (url == null || url.isEmpty()) return;
            setState(STATE_PREPARING);
            video.setVideoURI(Uri.parse(url));
        } else if (state == STATE_PREPARING) {
            return;
        } else {
            video.start();
            setState(STATE_PLAYING);
        }
    }

    /**
     * The library pauses only a prepared, playing player; here a pause during preparation also
     * counts, so the prepared listener leaves the video stopped.
     */
    public void pause() {
        if (video.isPlaying()) video.pause();
        if (state == STATE_PLAYING || state == STATE_PREPARING || state == STATE_PREPARED) setState(STATE_PAUSED);
    }

    /**
     * The library resumes only a prepared player; here, resuming a pause made during preparation
     * goes back to STATE_PREPARING, and the prepared listener then starts playback.
     */
    public void resume() {
        if (state == STATE_PAUSED) {
            if (player == null) {
                setState(STATE_PREPARING);
            } else {
                video.start();
                setState(STATE_PLAYING);
            }
        }
    }

    /** Stops and forgets the video; start() begins anew. */
    public void release() {
        video.stopPlayback();
        player = null;
        setState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return state;
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) controller.setPlayState(newState);
        removeCallbacks(progress);
        if (newState == STATE_PLAYING) post(progress);
    }
}
