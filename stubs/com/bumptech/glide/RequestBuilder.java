// Stand-in for Glide's RequestBuilder (com.bumptech.glide): loads a file path, content or file
// URI, resource id or http(s) URL on a background thread, decodes it (down-sampled to override's
// size and transformed when asked), and hands the Bitmap or Drawable to the
// ImageView or target on the main thread: placeholder first, the error drawable (or the error
// request) when the load fails. A newer request into the same view wins over an older one still
// running. No cache: each request reads its source. thumbnail(...) shows the placeholder instead.
package com.bumptech.glide;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> implements Cloneable {
    private static final ExecutorService LOADERS = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    private static final Executor MAIN = new Handler(Looper.getMainLooper())::post;
    /** The latest request into each view or target. */
    private static final Map<Object, Object> LATEST = Collections.synchronizedMap(new WeakHashMap<>());

    protected final Context context;
    protected final Class<T> resourceClass;
    private Object model;
    private int placeholderId, errorId, width, height;
    private RequestBuilder<T> errorRequest;
    private List<Transformation> transformations = new ArrayList<>();

    /** resourceClass: Bitmap.class for a Bitmap, else a Drawable is made. */
    protected RequestBuilder(Context context, Class<T> resourceClass) {
        this.context = context;
        this.resourceClass = resourceClass;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** The request run in place of this one when this one fails (null: none). */
    public RequestBuilder<T> error(RequestBuilder<T> request) {
        errorRequest = request;
        return this;
    }

    /**
     * The thumbnail request is ignored, so only the placeholder shows until the full load ends;
     * Glide runs that request alongside the main one.
     */
    public RequestBuilder<T> thumbnail(RequestBuilder<T> request) {
        return this;
    }

    /**
     * The multiplier is ignored here; Glide first shows a smaller copy of the same image.
     */
    public RequestBuilder<T> thumbnail(float sizeMultiplier) {
        return this;
    }

    /** Decodes at about this size in px. */
    public RequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestBuilder<T> transform(Transformation transformation) {
        transformations.add(transformation);
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        transformations.addAll(options.transformations);
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RequestBuilder<T> clone() {
        try {
            RequestBuilder<T> copy = (RequestBuilder<T>) super.clone();
            copy.transformations = new ArrayList<>(transformations);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Nothing is taken from the view here: no transformation for its scale type and no decode
     * sized to it, both of which Glide adds when the target is an ImageView.
     */
    public Target<T> into(ImageView view) {
        return into(new ImageViewTarget<T>(view) {
        });
    }

    public <Y extends Target<? super T>> Y into(Y target) {
        return into(target, null, this, MAIN);
    }

    /** options: the request whose settings apply (callers pass this one); callbacks run on the executor. */
    public <Y extends Target<? super T>> Y into(Y target, RequestListener<T> listener, RequestBuilder<?> options, Executor callbacks) {
        // Nothing here checks for an earlier load() call, so a missing model just fails later in
        // read; Glide throws at into when load() was never called.
        Object key = target instanceof ImageViewTarget ? ((ImageViewTarget<?>) target).getView() : target;
        Object token = new Object();
        LATEST.put(key, token);
        callbacks.execute(() -> target.onLoadStarted(drawable(placeholderId)));
        LOADERS.execute(() -> {
            Object result = null;
            Exception error = null;
            // Each request reads and decodes its source again, where Glide would serve a repeat
            // from its memory or disk cache.
            try {
                result = decode();
            } catch (Exception | OutOfMemoryError e) {
                error = e instanceof Exception ? (Exception) e : new IOException(e);
            }
            Object loaded = result;
            Exception failure = error;
            callbacks.execute(() -> deliver(target, listener, callbacks, key, token, loaded, failure));
        });
        return target;
    }

    @SuppressWarnings("unchecked")
    private void deliver(Target<? super T> target, RequestListener<T> listener, Executor callbacks, Object key,
                         Object token, Object loaded, Exception failure) {
        // A superseded load still runs to its end, and only its result is dropped; Glide clears
        // the older request on that target instead.
        if (LATEST.get(key) != token) return;
        if (loaded != null) {
            if (listener == null || !listener.onResourceReady((T) loaded)) target.onResourceReady((T) loaded);
        } else if (errorRequest != null) {
            errorRequest.into(target, listener, errorRequest, callbacks);
        } else if (listener == null || !listener.onLoadFailed(failure)) {
            target.onLoadFailed(drawable(errorId != 0 ? errorId : placeholderId));
        }
    }

    private Drawable drawable(int resourceId) {
        return resourceId == 0 ? null : context.getDrawable(resourceId);
    }

    /** Runs on a loader thread. */
    private Object decode() throws IOException {
        boolean wantsBitmap = resourceClass == Bitmap.class || !transformations.isEmpty();
        if (model instanceof Integer) {
            Drawable d = context.getDrawable((Integer) model);
            if (d == null) throw new IOException("no drawable " + model);
            return wantsBitmap ? finish(toBitmap(d)) : d;
        }
        if (model instanceof Bitmap) return finish((Bitmap) model);
        if (model instanceof Drawable) return wantsBitmap ? finish(toBitmap((Drawable) model)) : model;
        byte[] bytes = model instanceof byte[] ? (byte[]) model : read(model);
        if (!wantsBitmap && bytes.length > 4 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') {
            try {
                return ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)));
            } catch (Throwable notAnimated) {
                // decoded below as a still image
            }
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            int sample = 1;
            while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) sample *= 2;
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
        if (bitmap == null) throw new IOException("not an image: " + model);
        return finish(bitmap);
    }

    private Object finish(Bitmap bitmap) {
        int w = width > 0 ? width : bitmap.getWidth();
        int h = height > 0 ? height : bitmap.getHeight();
        for (Transformation t : transformations) bitmap = t.transform(bitmap, w, h);
        return resourceClass == Bitmap.class ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Bitmap toBitmap(Drawable d) {
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) return ((BitmapDrawable) d).getBitmap();
        int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(out));
        return out;
    }

    private byte[] read(Object source) throws IOException {
        if (source == null || source.toString().isEmpty()) throw new IOException("nothing to load");
        String s = source.toString();
        InputStream in;
        if (source instanceof File) {
            in = new FileInputStream((File) source);
        } else if (s.startsWith("http://") || s.startsWith("https://")) {
            HttpURLConnection c = (HttpURLConnection) new URL(s).openConnection();
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            if (c.getResponseCode() / 100 != 2) throw new IOException("HTTP " + c.getResponseCode() + " " + s);
            in = c.getInputStream();
        } else if (source instanceof Uri || s.startsWith(ContentResolver.SCHEME_CONTENT + ":")
                || s.startsWith(ContentResolver.SCHEME_FILE + ":") || s.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE + ":")) {
            in = context.getContentResolver().openInputStream(Uri.parse(s));
            if (in == null) throw new IOException("cannot open " + s);
        } else {
            in = new FileInputStream(s);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            for (int n; (n = stream.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
