package support.content.res;

import android.content.Context;

/**
 * A colour resource's value, under the name ResourceCompat.
 */
public class ResourceCompat {

    public static int getColor(Context context, int id) {
        // Context.getColor needs API 23; an unknown id throws Resources.NotFoundException.
        return context.getColor(id);
    }
}
