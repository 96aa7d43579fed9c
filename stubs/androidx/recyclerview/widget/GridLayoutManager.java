// Stand-in for AndroidX RecyclerView's GridLayoutManager: spanCount items per line along its
// orientation (laid out by the RecyclerView stand-in).
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // Unchecked; GridLayoutManager throws for counts below 1.
        this.spanCount = spanCount;
    }
}
