package app.widget.adapter.base.grid;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * BaseRecyclerViewAdapterHelper's BaseQuickAdapter as app/award/ui/FansAdapter extends it: the
 * app's version (BaseGridAdapter), whose listener fields and calls FansListFragment uses on it.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends BaseGridAdapter<T, VH> {
    /**
     * The layout id goes to BaseGridAdapter unchanged; no list-only constructor is offered here.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
