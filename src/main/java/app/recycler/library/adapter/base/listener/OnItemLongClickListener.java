/*
 * Lets ReportActivity write its long-click handler against BaseListAdapter while the adapter calls
 * the BaseGridAdapter form.
 */
package app.recycler.library.adapter.base.listener;

import android.view.View;

import app.recycler.library.adapter.base.BaseListAdapter;
import app.widget.adapter.base.grid.BaseGridAdapter;

/** The item long-click listener as ReportActivity writes it, with a BaseListAdapter. */
public interface OnItemLongClickListener extends app.recycler.adapter.base.core.listener.OnItemLongClickListener {
    boolean onItemLongClick(BaseListAdapter<?, ?> adapter, View view, int position);

    @Override
    default boolean onItemLongClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
        // The cast throws ClassCastException unless the adapter is a BaseListAdapter. The
        // handler's answer is passed back, true when it uses the press.
        return onItemLongClick((BaseListAdapter<?, ?>) adapter, view, position);
    }
}
