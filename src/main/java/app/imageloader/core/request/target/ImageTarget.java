package app.imageloader.core.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/** A target (Glide's ImageViewTarget) for a request that gives a Bitmap into an ImageView. */
public abstract class ImageTarget extends ImageViewTarget<Bitmap> {
    /**
     * Subclasses implement setResource to put each decoded Bitmap into this view.
     */
    public ImageTarget(ImageView view) {
        super(view);
    }
}
