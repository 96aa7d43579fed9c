package app.svga.callback;

import com.opensource.svgaplayer.SVGACallback;

/** An animation callback (SVGAPlayer's SVGACallback) under the name its caller uses. */
public interface SvgaPlayerCallback extends SVGACallback {
}
