/*
 * Runs a full-screen "locating" screen. It loads the stored profile photo into a circular image
 * and starts three endlessly repeating integer animators, each with an update listener that
 * receives the activity. One second after setup it posts a LocationPermissionRunnable on the
 * activity's handler, and scheduleDotUpdate lets other code post a LocationFinishRunnable on that
 * same handler. stopAnimators cancels and clears every animator, and onDestroy calls it.
 */
package com.spring.happy.common;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;
import app.image.loader.request.ImageOptions;
import app.main.module.base.TitleBarActivity;
import com.spring.happy.R;
import core.mvp.app.page.ChatHost2;
import core.mvp.app.page.DotUpdateListener;
import core.mvp.app.page.FilterUtils;
import app.award.ui.LocationFinishRunnable;
import app.award.ui.LocationPermissionRunnable;
import app.core.util.ui.screen.display.DisplayUtils;

import transform.image.bitmap.shape.CircleTransform;

public final class LocationActivity extends TitleBarActivity {
    public RelativeLayout loadingLayout;
    public ImageView photoView;
    public ImageView glowView;
    public TextView statusText;
    public static final int STATE_IDLE = 0;
    public final String[] dotSuffixes = new String[]{".", "..", "..."};
    /**
     * A single handler, shared by the delayed step in initView and by scheduleDotUpdate.
     */
    public final Handler handler = new Handler();
    public ValueAnimator rotateAnimator;
    public ValueAnimator pulseAnimator;
    public ValueAnimator dotsAnimator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    public void beforeCreate() {
        // Changes the window flags and system UI visibility bits; the attribute object is passed
        // back through setAttributes so the window applies the new values.
        Window window = this.getWindow();
        window.setFlags(1024, 1024);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.systemUiVisibility = 2050;
        window.setAttributes(attributes);
    }

    @Override
    public void initView() {
        this.loadingLayout = (RelativeLayout)this.findViewById(R.id.rl_locating);
        this.photoView = (ImageView)this.findViewById(R.id.iv_locating_photo);
        this.glowView = (ImageView)this.findViewById(R.id.iv_locating_glow);
        this.statusText = (TextView)this.findViewById(R.id.tv_locating_status);

        // The stored photo is cropped to a circle by CircleTransform before it is shown in
        // photoView.
        String photoUrl = this.getPreference("PHOTO", "");
        ImageRequest<Drawable> request = ImageLoader.with(this)
                .load(photoUrl)
                .apply(ImageOptions.transformOf(new CircleTransform()));
        request.into(this.photoView);

        // Sweeps from 0 to the screen width less 46 dp, so on a 1080 px wide screen at density 3
        // it runs from 0 to 942 px. Repeat mode 2 is reverse and a count of -1 is infinite, so it
        // runs back and forth each second until cancelled.
        ValueAnimator rotate = ValueAnimator.ofInt(0,
                DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 46));
        this.rotateAnimator = rotate;
        if (rotate != null) {
            rotate.setDuration(1000L);
            rotate.addUpdateListener(new ChatHost2(this));
            rotate.setRepeatMode(2);
            rotate.setInterpolator(new LinearInterpolator());
            rotate.setRepeatCount(-1);
            rotate.start();
        }

        // Same pattern over 44 to 64 dp, which is 132 to 192 px at density 3, reversing every 500
        // ms.
        int pulseEnd = DisplayUtils.dp2px(this, 64);
        ValueAnimator pulse = ValueAnimator.ofInt(DisplayUtils.dp2px(this, 44), pulseEnd);
        this.pulseAnimator = pulse;
        if (pulse != null) {
            pulse.setDuration(500L);
            pulse.addUpdateListener(new FilterUtils(this));
            pulse.setRepeatMode(2);
            pulse.setInterpolator(new LinearInterpolator());
            pulse.setRepeatCount(-1);
            pulse.start();
        }

        // Counts from 0 to 3 each second and then restarts from 0, since no reverse mode is set.
        ValueAnimator dotAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000L);
        this.dotsAnimator = dotAnimator;
        if (dotAnimator != null) {
            dotAnimator.setRepeatCount(-1);
            dotAnimator.addUpdateListener(new DotUpdateListener(this));
            dotAnimator.start();
        }
        // Posted with a one-second delay, after all three animators have been started.
        this.handler.postDelayed(new LocationPermissionRunnable(this), 1000L);
    }

    /**
     * Each animator is cancelled and then nulled, so a second call skips any that were already
     * cleared.
     */
    public final void stopAnimators() {
        ValueAnimator animator = this.rotateAnimator;
        if (animator != null) {
            animator.cancel();
            this.rotateAnimator = null;
        }

        animator = this.pulseAnimator;
        if (animator != null) {
            animator.cancel();
            this.pulseAnimator = null;
        }

        animator = this.dotsAnimator;
        if (animator != null) {
            animator.cancel();
            this.dotsAnimator = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.stopAnimators();
    }

    /**
     * Static helper that posts a LocationFinishRunnable on the given activity's handler after
     * delay milliseconds.
     */
    public static final void scheduleDotUpdate(LocationActivity activity, long delay) {
        activity.handler.postDelayed(new LocationFinishRunnable(activity), delay);
    }
}
