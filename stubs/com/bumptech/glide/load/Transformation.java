// Stand-in for Glide's bitmap transformation (com.bumptech.glide.load): changes a decoded bitmap
// before it is shown (crop, round, blur ...).
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface Transformation {
    /** outWidth and outHeight: the size asked for, or the bitmap's own size. */
    Bitmap transform(Bitmap source, int outWidth, int outHeight);
}
