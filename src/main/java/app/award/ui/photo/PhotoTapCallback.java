package app.award.ui.photo;

import android.widget.ImageView;

/**
 * Told of a tap on the photo of a PhotoView, at x and y as fractions of the photo's width and height.
 */
public interface PhotoTapCallback {
    /**
     * A tap at the photo's centre gives x = 0.5 and y = 0.5.
     */
    default void onPhotoTap(ImageView view, float x, float y) {
    }
}
