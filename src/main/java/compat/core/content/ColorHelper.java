package compat.core.content;

import android.content.Context;

/**
 * A colour resource's value, under the name ColorHelper.
 */
public class ColorHelper {

    public static int getColor(Context context, int id) {
        // Context.getColor needs API 23 and throws for an unknown id.
        return context.getColor(id);
    }
}
