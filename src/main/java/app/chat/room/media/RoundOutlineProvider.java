package app.chat.room.media;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rectangle of its own size with corners of the given radius (0: square).
 */
public class RoundOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Read from the view's size at each call, so a resized view gets a matching outline.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        // Turned on here, so setting this provider is all a caller does.
        view.setClipToOutline(true);
    }
}
