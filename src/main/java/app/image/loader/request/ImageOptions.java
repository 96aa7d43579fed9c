/*
 * Static factories that each return new ImageOptions holding a single transformation. transformOf
 * and bitmapTransform are other names for transform.
 */
package app.image.loader.request;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** Request options (Glide's RequestOptions) under the app's name: the transformation to apply. */
public class ImageOptions extends RequestOptions {
    public static ImageOptions transform(Transformation transformation) {
        ImageOptions options = new ImageOptions();
        // Adds to the inherited transformations collection. Each call builds fresh options, so no
        // two callers share a collection.
        options.transformations.add(transformation);
        return options;
    }

    public static ImageOptions transformOf(Transformation transformation) {
        return transform(transformation);
    }

    public static ImageOptions bitmapTransform(Transformation transformation) {
        return transform(transformation);
    }
}
