package app.imageloader.core.load.resource.gif;

/**
 * The animated image type asked for with as(GifDrawable.class) (Glide's GifDrawable); the loader
 * decodes a GIF as the platform's animated drawable and starts it in the view.
 */
public abstract class GifDrawable extends android.graphics.drawable.Drawable {
}
