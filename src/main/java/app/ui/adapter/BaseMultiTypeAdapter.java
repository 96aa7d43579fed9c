package app.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import app.widget.recycler.adapter.base.BaseMultiAdapter;

/** The multi-type adapter (BaseMultiAdapter) under the name ChatMessageAdapter2 extends. */
public abstract class BaseMultiTypeAdapter<T, VH extends BaseViewHolder> extends BaseMultiAdapter<T, VH> {
    /**
     * Passes the starting items on to BaseMultiAdapter unchanged.
     */
    public BaseMultiTypeAdapter(List<T> data) {
        super(data);
    }
}
