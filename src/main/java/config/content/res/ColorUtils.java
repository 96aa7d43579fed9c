package config.content.res;

import android.content.Context;

/**
 * A colour resource's value, under the name ColorUtils.
 */
public class ColorUtils {

    public static int getColor(Context context, int id) {
        // Context.getColor needs API 23 and throws for an unknown id.
        return context.getColor(id);
    }
}
