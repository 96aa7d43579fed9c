package app.anim.callback;

import com.opensource.svgaplayer.SVGACallback;

/**
 * An animation callback (SVGAPlayer's SVGACallback) under the name its caller uses: onStart is
 * told when an animation has finished playing, onEnd when it pauses, onProgress each frame.
 */
public interface TabSelectedListener extends SVGACallback {
    void onStart();

    void onEnd();

    void onProgress(int frame, double percentage);

    /**
     * onFinished is delivered as onStart and onPause as onEnd. Implementers must follow this
     * mapping rather than the method names.
     */
    @Override
    default void onFinished() {
        onStart();
    }

    @Override
    default void onPause() {
        onEnd();
    }

    @Override
    default void onStep(int frame, double percentage) {
        onProgress(frame, percentage);
    }
}
