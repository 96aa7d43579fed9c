/*
 * Drives a ToggleView's animation by copying each frame's value into its progress and redrawing
 * the view.
 */
package app.pay.image

import android.animation.ValueAnimator
import com.spring.happy.widget.ToggleView

class ToggleAnimatorListener(
    private val view: ToggleView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        // The animator must produce Float values, or this cast throws.
        view.progress = value as Float
        view.invalidate()
    }
}
