package app.widget.recycler.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.widget.adapter.base.grid.BaseGridAdapter;

/**
 * BaseRecyclerViewAdapterHelper's multi-type adapter as the app names it: each item is a
 * MultiItemEntity whose item type picks the row layout given by addItemType.
 */
public abstract class BaseMultiAdapter<T, VH extends BaseViewHolder> extends BaseGridAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiAdapter(List<T> data) {
        super(data);
    }

    /**
     * A second call for the same type replaces that type's layout.
     */
    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Every item must implement MultiItemEntity, or this cast throws ClassCastException.
        return ((MultiItemEntity) getItem(position)).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A view type never given to addItemType yields 0, SparseIntArray's default.
        return layouts.get(viewType);
    }
}
