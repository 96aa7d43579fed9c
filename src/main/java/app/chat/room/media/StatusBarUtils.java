package app.chat.room.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a screen draw under a transparent status bar and keeps its top bar clear of it.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Id 0 means the resource is missing, so the height is 0 and no padding is added.
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag would lay a scrim over the bar. The second flag is needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Lets content lay out under the status bar; STABLE keeps that layout when bars show or
        // hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Moves the view's content down by the status bar's height; a view of fixed height grows by
     * as much.
     */
    public static void applyStatusBarPadding(Context context, View view) {
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are skipped, since padding alone grows them. For
        // example, 150 px under a 72 px bar becomes 222 px.
        if (params != null && params.height > 0) {
            params.height += height;
            view.setLayoutParams(params);
        }
        // Adds to the current padding, so a second call moves the content down twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(),
                view.getPaddingBottom());
    }
}
