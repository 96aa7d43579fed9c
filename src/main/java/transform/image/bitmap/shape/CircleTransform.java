/*
 * Returns a new ARGB_8888 bitmap whose side is the source's shorter side. It holds a circle cut
 * from the centred square of the source, and the corners outside the circle stay transparent.
 */
package transform.image.bitmap.shape;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import imaging.transform.bitmap.filter.ImageTransformation;

/** Crops the middle square of the bitmap to a circle; outside it stays transparent. */
public class CircleTransform extends ImageTransformation {
    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix shift = new Matrix();
        // Centres the square. For example, a 200x100 source gives size 100 and a shift of (-50,
        // 0), so columns 50 to 149 are shown.
        shift.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(shift);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // Centre and radius are both size/2, so the circle touches all four edges of the square.
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
