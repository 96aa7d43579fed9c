package app.imageloader.core.request.target;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/** A target (Glide's ImageViewTarget) into an ImageView, for a result of any type. */
public abstract class BitmapTarget<Z> extends ImageViewTarget<Z> {
    /**
     * Subclasses implement setResource, which decides how a result of type Z reaches this view.
     */
    public BitmapTarget(ImageView view) {
        super(view);
    }
}
