package app.award.ui.photo;

import android.widget.ImageView;

/**
 * Told of a tap on a PhotoView outside its photo.
 */
public interface OutsidePhotoTapCallback {
    /**
     * The default is empty, so implementers override it only when outside taps matter.
     */
    default void onOutsidePhotoTap(ImageView view) {
    }
}
