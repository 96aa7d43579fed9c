/*
 * Draws the photo through three matrices: baseMatrix fits the drawable to the view, zoomMatrix
 * holds the user's zoom and pan on top, and drawMatrix, their product, is set as the image matrix.
 * Touches go to a ScaleGestureDetector for pinch and to a GestureDetector for drag, double tap,
 * single tap and long press. Each gesture edits zoomMatrix and calls apply, which rebuilds
 * drawMatrix and shifts zoomMatrix so the photo stays centred or covers the view's edges. A new
 * drawable resets the zoom and refits; a new view size only refits.
 */
package com.spring.happy.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import app.award.ui.photo.OutsidePhotoTapCallback;
import app.award.ui.photo.PhotoTapCallback;

/**
 * An ImageView whose photo fits the view and can be zoomed (pinch, or double tap between 1x and
 * 3x, at most 5x) and dragged while zoomed. A single tap is reported to the photo-tap listener when
 * it hits the photo and to the outside-tap listener when it does not.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 5f;
    private static final float DOUBLE_TAP_SCALE = 3f;

    /**
     * drawMatrix is always baseMatrix followed by zoomMatrix, so zoom and pan act in view pixels
     * after the fit.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused by getDisplayRect, so each call overwrites the rect the previous call returned.
     */
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private PhotoTapCallback photoTapListener;
    private OutsidePhotoTapCallback outsidePhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the step so the zoom stays within 1 to MAX_SCALE. At zoom 4, a pinch
                // factor of 1.5 is cut to 5/4, landing on 5; at zoom 1, a factor of 0.8 is raised
                // to 1.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here lets the detector go on to report the scroll and tap events
                // of this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScale() > 1f) {
                    // The distances run from the new point back to the old one, so they are
                    // negated to move the photo with the finger; at 1x, apply would re-centre any
                    // shift anyway.
                    zoomMatrix.postTranslate(-dx, -dy);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x returns to the fit and drops the pan too; otherwise the photo
                // zooms 3x about the tapped point.
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF photo = getDisplayRect();
                if (photo != null && photo.contains(e.getX(), e.getY())) {
                    if (photoTapListener != null) {
                        // Passes the tap as fractions of the shown photo, whatever the zoom: a tap
                        // 100 px from the left of a 400 px wide photo gives 0.25.
                        photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - photo.left) / photo.width(),
                                (e.getY() - photo.top) / photo.height());
                    }
                } else if (outsidePhotoTapListener != null) {
                    outsidePhotoTapListener.onOutsidePhotoTap(PhotoView.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(PhotoTapCallback listener) {
        photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OutsidePhotoTapCallback listener) {
        outsidePhotoTapListener = listener;
    }

    /** The zoom relative to the fitted photo (1 = fitted). */
    public float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // The X scale stands for both axes, since zoomMatrix only ever gets uniform scales and
        // translations; baseMatrix is left out, so 1 means fitted.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomMatrix != null) { // null while the ImageView constructor sets an XML drawable
            zoomMatrix.reset();
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps zoomMatrix, so apply re-clamps the current zoom and pan to the new bounds.
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Centres the photo in the view at the largest size that shows it whole. */
    private void fit() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // For example, a 2000x1000 photo in a 1000x1000 view scales by 0.5 to 1000x500 and
            // moves down 250 px. With no size yet, baseMatrix stays identity until the next fit.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps the zoomed photo over the view's edges, then shows it. */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        RectF photo = getDisplayRect();
        if (photo != null) {
            float dx = 0;
            float dy = 0;
            // On each axis, a photo no wider than the view is centred; a wider one is moved so no
            // gap shows at an edge. In a 1000 px view, a 1500 px photo spanning 100..1600 gets dx
            // -100, and one spanning -700..800 gets dx 200.
            if (photo.width() <= getWidth()) {
                dx = (getWidth() - photo.width()) / 2 - photo.left;
            } else if (photo.left > 0) {
                dx = -photo.left;
            } else if (photo.right < getWidth()) {
                dx = getWidth() - photo.right;
            }
            if (photo.height() <= getHeight()) {
                dy = (getHeight() - photo.height()) / 2 - photo.top;
            } else if (photo.top > 0) {
                dy = -photo.top;
            } else if (photo.bottom < getHeight()) {
                dy = getHeight() - photo.bottom;
            }
            // The shift goes into zoomMatrix so the next gesture starts from the corrected place;
            // drawMatrix is then rebuilt to include it.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(zoomMatrix);
        }
        setImageMatrix(drawMatrix);
    }
}
