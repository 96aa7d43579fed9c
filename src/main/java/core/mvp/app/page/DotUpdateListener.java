package core.mvp.app.page;

import android.animation.ValueAnimator;

import com.spring.happy.common.LocationActivity;

/**
 * The status line of LocationActivity: "定位中" followed by one, two or three dots as the animated
 * value runs from 0 to 3.
 */
public final class DotUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LocationActivity activity;

    public DotUpdateListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int animator, such as one made with ValueAnimator.ofInt.
        int value = (Integer) animation.getAnimatedValue();
        // The modulo wraps values past the array's end back to its start; for example, 4 with
        // three suffixes picks index 1.
        activity.statusText.setText("定位中" + activity.dotSuffixes[value % activity.dotSuffixes.length]);
    }
}
