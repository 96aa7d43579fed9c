/*
 * Adds one more listener, clickListener, to BaseGridAdapter; it hears of each item click after the
 * base handling has run.
 */
package app.recycler.adapter.base.quick;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.library.quick.base.listener.OnItemClickListener;
import app.widget.adapter.base.grid.BaseGridAdapter;

/** The app's quick adapter (BaseGridAdapter) under the name TaskAwardAdapter extends, with its clickListener. */
public abstract class BaseRecyclerAdapter<T, VH extends BaseViewHolder> extends BaseGridAdapter<T, VH> {
    /**
     * Null means no extra listener. It is read on each click, so it can be set or changed at any
     * time.
     */
    public OnItemClickListener clickListener;

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        // The base handling runs first, so the base adapter's own listeners hear of the click
        // before clickListener does.
        super.setOnItemClick(v, position);
        if (clickListener != null) {
            clickListener.onItemClick(this, v, position);
        }
    }
}
