// Stand-in for AndroidX RecyclerView's LinearLayoutManager: one item per line along its orientation
// (laid out by the RecyclerView stand-in; reverseLayout is not read), with the visible-position query.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Unchecked: any value but VERTICAL lays out horizontally, where LinearLayoutManager
        // throws.
        this.orientation = orientation;
    }

    public int findFirstVisibleItemPosition() {
        if (recyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean vertical = orientation == VERTICAL;
        int start = vertical ? recyclerView.getScrollY() : recyclerView.getScrollX();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getVisibility() != View.GONE && (vertical ? child.getBottom() : child.getRight()) > start) {
                return recyclerView.getChildAdapterPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
