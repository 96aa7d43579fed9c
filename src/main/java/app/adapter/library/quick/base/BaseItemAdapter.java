package app.adapter.library.quick.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * BaseRecyclerViewAdapterHelper's BaseQuickAdapter under the name that TaskItemClickListener's
 * listener gives the adapter; the app's other adapter names extend it (BaseListAdapter, then
 * BaseGridAdapter).
 */
public abstract class BaseItemAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * layoutResId is the one row layout used for every item; data goes to BaseQuickAdapter
     * unchanged.
     */
    public BaseItemAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
