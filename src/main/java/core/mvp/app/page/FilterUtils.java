package core.mvp.app.page;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.spring.happy.common.LocationActivity;

/**
 * The pulse of LocationActivity: the user's photo takes the animated size (44 dp to 64 dp and back).
 */
public final class FilterUtils implements ValueAnimator.AnimatorUpdateListener {
    public final LocationActivity activity;

    public FilterUtils(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int size = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams params = activity.photoView.getLayoutParams();
        params.width = size;
        params.height = size;
        activity.photoView.setLayoutParams(params);
    }
}
