package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import app.image.loader.cache.disk.CacheStrategy;
import app.imageloader.core.load.resource.bitmap.ScaleStrategy;

/**
 * An image request (Glide's RequestBuilder) with the methods under the names the app's callers
 * use; each returns this request, so calls chain.
 */
public class RequestBuilder<T> extends ImageRequestBuilder<T> {
    public RequestBuilder(Context context, Class<T> resourceClass) {
        super(context, resourceClass);
    }

    /** A request for the same context that gives resources of this class. */
    public <R> RequestBuilder<R> as(Class<R> resourceClass) {
        // A fresh request. The source and options set on this one are not carried over.
        return new RequestBuilder<>(context, resourceClass);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class);
    }

    /** source: a URL, file path, content URI, File, Uri or drawable resource id. */
    @Override
    public RequestBuilder<T> load(Object source) {
        // Returns this rather than the superclass's result, so chained calls keep this type.
        super.load(source);
        return this;
    }

    public RequestBuilder<T> loadUrl(String url) {
        // loadUrl, url and loadPhoto are the same call under the names callers use.
        return load(url);
    }

    public RequestBuilder<T> url(String url) {
        return load(url);
    }

    public RequestBuilder<T> loadPhoto(String url) {
        return load(url);
    }

    public RequestBuilder<T> loadResource(int resourceId) {
        // The id is boxed to Integer and goes through load(Object).
        return load(resourceId);
    }

    @Override
    public RequestBuilder<T> placeholder(int resourceId) {
        // Returns this for chaining, as load does.
        super.placeholder(resourceId);
        return this;
    }

    public RequestBuilder<T> setPlaceholder(int resourceId) {
        return placeholder(resourceId);
    }

    @Override
    public RequestBuilder<T> error(int resourceId) {
        super.error(resourceId);
        return this;
    }

    @Override
    public RequestBuilder<T> override(int width, int height) {
        super.override(width, height);
        return this;
    }

    @Override
    public RequestBuilder<T> thumbnail(float sizeMultiplier) {
        super.thumbnail(sizeMultiplier);
        return this;
    }

    @Override
    public RequestBuilder<T> apply(RequestOptions options) {
        super.apply(options);
        return this;
    }

    /** The loader keeps no cache, so every strategy reads the source again. */
    public RequestBuilder<T> cacheStrategy(CacheStrategy strategy) {
        // The strategy is not read; the request is returned unchanged.
        return this;
    }

    /** Crops to the size asked for with the given crop; the down-sampling follows override. */
    public RequestBuilder<T> centerCrop(ScaleStrategy strategy, Transformation crop) {
        // Only the crop is applied here; strategy is not read.
        transform(crop);
        return this;
    }
}
