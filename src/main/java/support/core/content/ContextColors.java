package support.core.content;

import android.content.Context;

/**
 * A colour resource's value, under the name ContextColors.
 */
public class ContextColors {

    public static int getColor(Context context, int id) {
        // Context.getColor is API 23 and up; unknown ids throw Resources.NotFoundException.
        return context.getColor(id);
    }
}
