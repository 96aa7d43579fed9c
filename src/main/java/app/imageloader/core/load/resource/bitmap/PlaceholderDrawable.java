package app.imageloader.core.load.resource.bitmap;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** The centre-crop transformation (Glide's CenterCrop) under the name its caller passes. */
public class PlaceholderDrawable extends CenterCrop {
}
