// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer): a plain ImageView that
// plays no animation: startAnimation() shows nothing and tells the callback at once that the
// animation has finished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * The item is ignored here, so nothing is drawn; the library's view draws it.
     */
    public void setVideoItem(SVGAVideoEntity videoItem) {
    }

    public void startAnimation() {
        post(() -> {
            if (callback != null) callback.onFinished();
        });
    }
}
