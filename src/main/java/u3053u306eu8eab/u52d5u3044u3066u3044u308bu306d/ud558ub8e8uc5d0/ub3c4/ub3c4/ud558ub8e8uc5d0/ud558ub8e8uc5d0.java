package u3053u306eu8eab.u52d5u3044u3066u3044u308bu306d.ud558ub8e8uc5d0.ub3c4.ub3c4.ud558ub8e8uc5d0;

import android.content.Context;

import app.util.ResourceUtils;

/**
 * Screen width and dp to px under the names one file gives them.
 */
public class ud558ub8e8uc5d0 {

    /** The screen width in px. */
    public static int 動いているね(Context context) {
        return ResourceUtils.getScreenWidth(context);
    }

    /** dp to px. */
    public static int で感じています(Context context, float dp) {
        return ResourceUtils.dp2px(context, dp);
    }
}
