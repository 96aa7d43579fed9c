/*
 * Supplies the picture selector's ImageEngine with loading routines built on ImageLoader, through
 * one shared, lazily created instance. Each method builds a request chain from the context and
 * URL, then hands it to an ImageView or to a custom target that decides how the result is shown.
 * Folder covers are wrapped in a RoundedDrawable with corner radius 8. The long-image methods
 * decode a Bitmap and, from its proportions, show either the plain ImageView or the
 * SubsamplingScaleImageView and hide the other. The last variant also reports loading start and
 * end to an optional callback.
 */
package app.pay.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import app.image.loader.ImageLoader;
import app.image.loader.RequestBuilder;
import app.imageloader.core.RequestManager;
import app.imageloader.core.load.resource.bitmap.PlaceholderDrawable;
import app.imageloader.core.load.resource.bitmap.ScaleStrategy;
import app.imageloader.core.load.resource.gif.GifDrawable;
import app.imageloader.core.request.target.BitmapTarget;
import app.imageloader.core.request.target.ImageTarget;
import app.imageloader.core.util.CallbackExecutors;
import com.spring.happy.R;
import support.core.graphics.drawable.RoundedDrawable;

/**
 * @类名：PictureImageEngine 自定义图片加载引擎
 */
    public class PictureImageEngine implements ImageEngine {
        /**
         * Set by getInstance on first use; reading the field directly before that gives null.
         */
        public static PictureImageEngine instance;

        /**
         * Uses double-checked locking. The outer null check skips the lock once the instance
         * exists. The inner check, made while holding the class lock, stops two threads that both
         * saw null from each creating an instance.
         */
        public static PictureImageEngine getInstance() {

            if (instance == null) {
                synchronized (PictureImageEngine.class) {
                    if (instance == null) {
                        instance = new PictureImageEngine();
                    }
                }
            }
            return instance;

        }

        /**
         * 加载图片
         *
         * @param context   上下文
         * @param url       资源url
         * @param imageView 图片承载控件
         */
        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            // Requests the resource as a GifDrawable with the preset GIF options, unlike
            // loadImage, which uses the loader's default type.
            ImageLoader //
                    .with(context)
                    .as(GifDrawable.class)
                    .apply(RequestManager.GIF_OPTIONS)
                    .load(url).into(imageView);

        }

        /**
         * 加载图片
         *
         * @param context   上下文
         * @param url       资源url
         * @param imageView 图片承载控件
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Uses the loader's defaults, with no explicit size, crop or placeholder.
            ImageLoader //
                    .with(context)
                    .load(url).into(imageView);
        }

        /**
         * 加载网格图片
         *
         * @param context   上下文
         * @param url       资源url
         * @param imageView 图片承载控件
         */
        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells decode at a fixed 200 by 200 with center crop, and the placeholder
            // drawable resource is set for the request.
            ImageLoader //
                    .with(context)
                    .load(url)
                    .override(200, 200)
                    .centerCrop(ScaleStrategy.CENTER_CROP, new PlaceholderDrawable())
                    .placeholder(R.drawable.picture_image_placeholder)
                    .into(imageView);
        }

        /**
         * 文件夹图片
         *
         * @param context
         * @param url                资源url
         * @param imageView          图片承载控件
         */
        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers are decoded as a Bitmap, because the custom target below needs a
            // Bitmap to build a RoundedDrawable. The request uses 180 by 180 with center crop, a
            // 0.5 thumbnail multiplier and the same placeholder.
            RequestBuilder<Bitmap> bitmapCompose = //
                    ImageLoader //
                            .with(context) //
                            .asBitmap() //
                            .load(url) //
                            .override(180, 180) //
                            .centerCrop(ScaleStrategy.CENTER_CROP, new PlaceholderDrawable()) //
                            .thumbnail(0.5F) //
                            .placeholder(R.drawable.picture_image_placeholder); //
            // clipping effect


            ImageTarget imageViewTarget = new ImageTarget(imageView) {

                // Replaces plain display with a rounded wrapper. The decoded bitmap never goes
                // into the ImageView directly.
                @Override
                public void onResourceReady(Bitmap resource) {

                    Resources res = context.getResources();

                    // The drawable is built from the context's resources so it can take their
                    // display metrics.
                    RoundedDrawable circularBitmapDrawable = new RoundedDrawable(//
                            res, //
                            resource);
                    // 圆角半径设为8
                    if (circularBitmapDrawable.cornerRadius != 8.0F) {
                        // The shader is set on the paint so drawing goes through the bitmap shader
                        // with the new radius, and invalidateSelf requests a redraw. The check
                        // skips this work when the radius is already 8.
                        circularBitmapDrawable.paint.setShader(circularBitmapDrawable.bitmapShader);
                        circularBitmapDrawable.cornerRadius = 8.0F;
                        circularBitmapDrawable.invalidateSelf();
                    }
                    // Uses the captured imageView parameter, which is the same view the target was
                    // built with.
                    imageView.setImageDrawable(circularBitmapDrawable);
                }

            };

            // The builder itself is passed again as the third argument, the second argument is
            // null, and results are delivered through CallbackExecutors.DEFAULT.
            bitmapCompose.into(imageViewTarget, //
                    null, //
                    bitmapCompose, //
                    CallbackExecutors.DEFAULT);
        }

        /**
         * 加载长图片
         *
         * @param context
         * @param url       资源url
         * @param imageView 图片承载控件
         * @param longImageView
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
            BitmapTarget bitmapTarget;

            // Decodes to a Bitmap so its width and height can be checked before choosing which
            // view shows it.
            RequestBuilder<Bitmap> bitmapCompose = //
                    ImageLoader //
                            .with(context) //
                            .asBitmap().load(url); //

            bitmapTarget =
                    new BitmapTarget(imageView) {

                        @Override
                        public void onResourceReady(Object bitmap) {
                            // The result arrives as Object and is cast here; a null result leaves
                            // both views unchanged.
                            Bitmap resource = (Bitmap) bitmap;
                            if (resource != null) {
                                // MediaUtils.isLongImg decides from width and height alone whether
                                // the image counts as long.
                                boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());

                                // 根据是否长图切换显示的控件
                                longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                                // After these two calls exactly one of the two views is visible,
                                // so a long image never shows in both.
                                imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);

                                if (eqLongImage) {
                                    // 加载长图
                                    longImageView.setQuickScaleEnabled(true);
                                    longImageView.setZoomEnabled(true);
                                    // Double-tap zoom animates over 100 milliseconds, and the
                                    // double-tap zoom density is set to 2 dpi two lines below.
                                    longImageView.setDoubleTapZoomDuration(100);
                                    // With the center-crop minimum scale type, the user cannot
                                    // zoom out past the scale at which the image fills the view.
                                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                    longImageView.setDoubleTapZoomDpi(2);

                                    // The state given with the image sets the starting scale to 0,
                                    // the centre to (0, 0) and the orientation to 0.
                                    ImageViewState state = new ImageViewState(0, new PointF(0, 0),
                                            0);

                                    // cachedBitmap marks the bitmap as held elsewhere, so the
                                    // scale view does not recycle it.
                                    longImageView.setImage(ImageSource.cachedBitmap(resource), state);
                                } else {
                                    // 普通图片
                                    imageView.setImageBitmap(resource);
                                }
                            }
                        }
                    };

            // Same delivery arguments as the folder request: builder reused, null second argument,
            // default callback executor.
            bitmapCompose.into(bitmapTarget, //
                    null, //
                    bitmapCompose, //
                    CallbackExecutors.DEFAULT);
        }

        /**
         * 加载长图图片
         *
         * @param context
         * @param url                资源url
         * @param imageView          图片承载控件
         * @param longImageView
         * @param callback
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {

            // Same long-image handling as the previous overload. It also overrides the start and
            // failure hooks so an optional callback can show and hide a loading indicator.
            RequestBuilder<Bitmap> bitmapCompose = //
                    ImageLoader //
                            .with(context) //
                            .asBitmap().load(url); //

            BitmapTarget imageViewTarget = //
                    new BitmapTarget(imageView) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            // Clears the target's resource before showing the placeholder, so a
                            // stale bitmap is not left in the view while the new load runs.
                            updateResource(null);
                            ((ImageView) view).setImageDrawable(placeholder);
                            if (callback != null) {
                                callback.onShowLoading();
                            }
                        }

                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            // On failure the placeholder passed in is shown and loading is hidden.
                            // The callback is null-checked because it is optional.
                            updateResource(null);
                            ((ImageView) view).setImageDrawable(placeholder);
                            if (callback != null) {
                                callback.onHideLoading();
                            }
                        }

                        @Override
                        public void onResourceReady(Object bitmap) {

                            Bitmap resource = (Bitmap) bitmap;
                            // Loading is hidden before the null check, so even a null bitmap ends
                            // the loading state.
                            if (callback != null) {
                                callback.onHideLoading();
                            }
                            if (resource != null) {
                                // From here the branch matches the earlier overload: one view is
                                // shown, the other hidden, and the long view gets the same zoom
                                // settings.
                                boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());

                                // 根据是否长图切换显示的控件
                                longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                                imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);

                                if (eqLongImage) {
                                    // 加载长图
                                    longImageView.setQuickScaleEnabled(true);
                                    longImageView.setZoomEnabled(true);
                                    longImageView.setDoubleTapZoomDuration(100);
                                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                    longImageView.setDoubleTapZoomDpi(2);

                                    ImageViewState state = new ImageViewState(0, new PointF(0, 0),
                                            0);

                                    longImageView.setImage(ImageSource.cachedBitmap(resource), state);
                                } else {
                                    // 普通图片
                                    imageView.setImageBitmap(resource);
                                }
                            }
                        }
                    };

            // Delivered like the other bitmap requests, on CallbackExecutors.DEFAULT.
            bitmapCompose.into(imageViewTarget, //
                    null, //
                    bitmapCompose, //
                    CallbackExecutors.DEFAULT);
        }
    }
