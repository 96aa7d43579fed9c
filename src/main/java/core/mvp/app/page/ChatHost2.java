package core.mvp.app.page;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.spring.happy.common.LocationActivity;

/**
 * The locating ripple of LocationActivity: the glow grows to the animated size (0 up to the screen
 * width less 46 dp) and back.
 */
public final class ChatHost2 implements ValueAnimator.AnimatorUpdateListener {
    public final LocationActivity activity;

    public ChatHost2(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int animator; a float animator's value would throw ClassCastException.
        int size = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = activity.glowView.getLayoutParams();
        params.width = size;
        params.height = size;
        // Setting the params again is what requests a new layout; changing the fields alone does
        // not.
        activity.glowView.setLayoutParams(params);
    }
}
