package app.recycler.adapter.base.core.listener;

import android.view.View;

import app.widget.adapter.base.grid.BaseGridAdapter;

/**
 * BaseRecyclerViewAdapterHelper's OnItemChildClickListener as the app names it: a child view
 * registered with addChildClickViewIds was clicked.
 */
public interface OnItemChildClickListener {
    /**
     * view is the child that was clicked, not the whole row.
     */
    void onItemChildClick(BaseGridAdapter<?, ?> adapter, View view, int position);
}
