package imaging.transform.bitmap.filter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * A bitmap transformation for image requests (Glide's bitmap transformation); this one keeps
 * the bitmap as it is, the subclasses change it.
 */
public class ImageTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        // Returns the same Bitmap, not a copy.
        return source;
    }
}
