// Stand-in for PictureSelector's ImageViewState (com.luck.picture.lib.widget.longimage): the
// scale, centre and orientation a SubsamplingScaleImageView opens at.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {
    public final float scale;
    public final PointF center;
    public final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
