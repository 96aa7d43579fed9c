package app.recycler.library.adapter.base;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.adapter.library.quick.base.BaseItemAdapter;

/**
 * BaseRecyclerViewAdapterHelper's BaseQuickAdapter under the name that ReportActivity's and
 * HobbyLabelActivity's listeners give the adapter; BaseGridAdapter extends it.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends BaseItemAdapter<T, VH> {
    public BaseListAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** The view with viewId in the row at position (getViewByPosition). */
    public View getItemView(int position, int viewId) {
        // Only rows bound on screen have views; for others this can be null.
        return getViewByPosition(position, viewId);
    }
}
