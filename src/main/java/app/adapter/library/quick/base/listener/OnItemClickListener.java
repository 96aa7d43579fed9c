package app.adapter.library.quick.base.listener;

import android.view.View;

import app.adapter.library.quick.base.BaseItemAdapter;

/** A row of a BaseRecyclerAdapter was clicked (its clickListener). */
public interface OnItemClickListener {
    /**
     * The adapter is wildcard-typed so that any BaseItemAdapter can report its clicks here.
     */
    void onItemClick(BaseItemAdapter<?, ?> adapter, View view, int position);
}
