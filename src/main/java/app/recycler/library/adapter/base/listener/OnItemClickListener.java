package app.recycler.library.adapter.base.listener;

import android.view.View;

import app.recycler.library.adapter.base.BaseListAdapter;
import app.widget.adapter.base.grid.BaseGridAdapter;

/** The item click listener as ReportActivity and HobbyLabelActivity write it, with a BaseListAdapter. */
public interface OnItemClickListener extends app.recycler.adapter.base.core.listener.OnItemClickListener {
    void onItemClick(BaseListAdapter<?, ?> adapter, View view, int position);

    @Override
    default void onItemClick(BaseGridAdapter<?, ?> adapter, View view, int position) {
        // The cast holds because BaseGridAdapter extends BaseListAdapter, so implementers write
        // only the BaseListAdapter form.
        onItemClick((BaseListAdapter<?, ?>) adapter, view, position);
    }
}
