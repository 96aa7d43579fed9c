package app.recycler.adapter.base.core.listener;

import android.view.View;

import app.widget.adapter.base.grid.BaseGridAdapter;

/** BaseRecyclerViewAdapterHelper's OnItemLongClickListener as the app names it: true if the press is used. */
public interface OnItemLongClickListener {
    /**
     * Returning false leaves the press unhandled.
     */
    boolean onItemLongClick(BaseGridAdapter<?, ?> adapter, View view, int position);
}
