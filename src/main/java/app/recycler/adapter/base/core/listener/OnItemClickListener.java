package app.recycler.adapter.base.core.listener;

import android.view.View;

import app.widget.adapter.base.grid.BaseGridAdapter;

/** BaseRecyclerViewAdapterHelper's OnItemClickListener as the app names it: a row was clicked. */
public interface OnItemClickListener {
    /**
     * view is the clicked row's view; position is its place in the adapter.
     */
    void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position);
}
