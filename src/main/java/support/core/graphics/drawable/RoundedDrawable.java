/*
 * Draws a bitmap stretched to the drawable's bounds. Corners are rounded to cornerRadius px only
 * when the public paint holds a shader; until a caller sets bitmapShader on it, the bitmap is
 * drawn as a plain rectangle. The shader's local matrix is rebuilt from the current bounds on
 * every draw, so changing the bounds needs no extra step.
 */
package support.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A bitmap drawn with rounded corners (AndroidX's RoundedBitmapDrawable): the corners take
 * cornerRadius px once the paint holds bitmapShader.
 */
public class RoundedDrawable extends Drawable {
    public final Bitmap bitmap;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final BitmapShader bitmapShader;
    /**
     * Used as both the x and the y radius. It is read at each draw, so a change shows at the next
     * redraw.
     */
    public float cornerRadius;
    private final RectF rect = new RectF();
    private final Matrix matrix = new Matrix();

    public RoundedDrawable(Resources res, Bitmap bitmap) {
        this.bitmap = bitmap;
        // CLAMP repeats the bitmap's edge pixels past its edges. With draw's scale, the bitmap
        // covers the bounds exactly.
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        // Maps the bitmap onto the bounds. For example, a 100x50 bitmap in bounds of 200x100 at
        // (10,20) scales by 2 and 2, then shifts by (10,20).
        matrix.setScale(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        matrix.postTranslate(rect.left, rect.top);
        bitmapShader.setLocalMatrix(matrix);
        // Without a shader the paint has nothing to fill a round rect with, so the bitmap is drawn
        // straight into rect.
        if (paint.getShader() == null) {
            canvas.drawBitmap(bitmap, null, rect, paint);
        } else {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
