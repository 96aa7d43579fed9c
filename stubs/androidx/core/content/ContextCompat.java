// Stand-in for AndroidX Core's ContextCompat: hands on to the platform's Context.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {
    }

    /**
     * Needs API 23; ContextCompat also works below it.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
