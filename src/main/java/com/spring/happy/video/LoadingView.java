package com.spring.happy.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.ui.splash.loading.RefreshHandler;

/**
 * The spinner shown over a video while it loads: an arc that turns a step each time its
 * RefreshHandler redraws it, every refreshDelay ms while the view is attached.
 */
public class LoadingView extends View {
    public long refreshDelay = 50;
    private final RefreshHandler handler = new RefreshHandler(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int angle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // A 3 dp stroke, converted to px for this screen.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the redraw loop; message 1 must match the what removed on detach.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the queued message 1 so no further redraw is scheduled for the detached view.
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        // Inset by the stroke width so the stroke is not clipped at the view's edges.
        arc.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arc, angle, 270, false, paint);
        // Turns 30 degrees on every draw, including draws not caused by the handler. At 50 ms that
        // is a full turn in 600 ms.
        angle = (angle + 30) % 360;
    }
}
