package app.recycler.library.adapter.base.listener;

import android.view.View;

import app.recycler.library.adapter.base.BaseListAdapter;

/**
 * BaseRecyclerViewAdapterHelper's item-child click listener as ReportActivity names it
 * (BaseGridAdapter.onPicDeleteListener): a child view registered for clicks was clicked.
 */
public interface OnPicDeleteListener {
    /**
     * Named onItemClick, though it reports a child click; position is the row holding that child.
     */
    void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position);
}
