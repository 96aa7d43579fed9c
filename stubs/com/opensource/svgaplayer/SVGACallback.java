// Stand-in for SVGAPlayer's SVGACallback (com.opensource.svgaplayer): told how an animation plays.
package com.opensource.svgaplayer;

/**
 * This interface has no onRepeat, unlike the library's.
 */
public interface SVGACallback {
    void onFinished();

    void onPause();

    void onStep(int frame, double percentage);
}
