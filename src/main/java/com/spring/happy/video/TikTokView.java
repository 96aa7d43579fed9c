/*
 * Shows a cover image over a video until playback starts and toggles play or pause on a tap. The
 * player hands over its ControlWrapper through attach and reports states to onPlayStateChanged,
 * which hides the cover once playing or paused. onTouchEvent recognizes a tap when the finger
 * moves less than the touch slop, and performClick then runs the listener set in the constructor,
 * so attach must come before the first tap.
 */
package com.spring.happy.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.spring.happy.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * 仿抖音播放器控制类
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    public ImageView coverImage;

    /**
     * Set only by attach; the click listener dereferences it, so a tap before attach throws a
     * NullPointerException.
     */
    public ControlWrapper controlWrapper;

    /**
     * Touch-down position in view pixels, kept from the down event until the up event of the same
     * gesture.
     */
    public int downX;
    public int downY;
    public int touchSlop;

    public TikTokView(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_video, this, true);
        coverImage = findViewById(R.id.cover_image);

        ProgressBar bar = findViewById(R.id.progress_bar);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlWrapper.togglePlay();
            }
        });

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle shows the cover again; each log line carries the hash code so separate
            // instances can be told apart.
            case VideoView.STATE_IDLE:
                L.e("STATE_IDLE " + hashCode());
                coverImage.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
                L.e("STATE_PLAYING " + hashCode());
                coverImage.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                L.e("STATE_PAUSED " + hashCode());
                coverImage.setVisibility(GONE);
                break;
            // Prepared and error only log, leaving the cover as it was.
            case VideoView.STATE_PREPARED:
                L.e("STATE_PREPARED " + hashCode());
                break;
            case VideoView.STATE_ERROR:
                L.e("STATE_ERROR " + hashCode());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        String msg = "duration=" + duration + ",position=" + position;
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true claims the gesture so the later up event reaches this view.
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int upX = (int) event.getX();
                int upY = (int) event.getY();
                // Both axes must move less than the slop: with slop 16, down at 100,200 and up at
                // 110,205 give 10 and 5, a tap; up at 130,200 gives 30 and no click.
                if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                    performClick();
                }

        }
        return false;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

}
