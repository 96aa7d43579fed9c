/*
 * Drives a ProgressView from a ValueAnimator: each frame copies the animated value into progress
 * and invalidates the view so it redraws.
 */
package app.pay.image;

import android.animation.ValueAnimator;

import com.spring.happy.widget.ProgressView;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressView progressView;

    public ProgressAnimatorListener(ProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs a float animator, such as ValueAnimator.ofFloat.
        this.progressView.progress = (Float) valueAnimator.getAnimatedValue();
        this.progressView.invalidate();
    }
}
