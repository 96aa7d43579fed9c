package com.spring.happy.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.pay.image.ToggleAnimatorListener;

/**
 * An on/off switch: a rounded track with a thumb that slides to the right when checked. A tap asks
 * to flip it: the toggle listener hears the state asked for, and the switch flips itself unless
 * delayChecked is set, in which case the screen sets the state once its request has answered.
 */
public class ToggleView extends View {

    public interface OnToggleClickListener {
        void onToggled(boolean checked);
    }

    public boolean checked;
    public boolean delayChecked;
    /** Position of the thumb: 0 off, 1 on. */
    public float progress;
    public OnToggleClickListener onToggleClickListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ToggleView(Context context) {
        this(context, null);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setChecked(boolean checked) {
        // When the state is unchanged, the thumb is snapped to its end without animating. This
        // also happens when the screen confirms a state it already shows.
        if (this.checked == checked) {
            progress = checked ? 1f : 0f;
            invalidate();
            return;
        }
        this.checked = checked;
        // Animates from the current progress, so a flip in mid-slide turns back from where the
        // thumb is.
        ValueAnimator animator = ValueAnimator.ofFloat(progress, checked ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ToggleAnimatorListener(this));
        animator.start();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setDelayChecked(boolean delayChecked) {
        this.delayChecked = delayChecked;
    }

    public void setOnToggleClickListener(OnToggleClickListener listener) {
        this.onToggleClickListener = listener;
    }

    @Override
    public boolean performClick() {
        // Taken before setChecked, so the listener hears the asked-for state even when
        // delayChecked leaves checked as it was.
        boolean wanted = !checked;
        if (!delayChecked) {
            setChecked(wanted);
        }
        if (onToggleClickListener != null) {
            onToggleClickListener.onToggled(wanted);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2f;
        int off = Color.rgb(0xCC, 0xCC, 0xCC), on = Color.rgb(0xFF, 0x5A, 0x8A);
        // The track colour switches at the halfway point rather than blending.
        paint.setColor(progress >= 0.5f ? on : off);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The thumb's centre runs from r to w - r. For example, with w = 100 and h = 40, it runs
        // from 20 at progress 0 to 80 at progress 1.
        float cx = r + (w - 2 * r) * progress;
        // A radius of r - 3 leaves a 3 px ring of the track showing around the thumb.
        canvas.drawCircle(cx, r, r - 3, paint);
    }
}
