/*
 * Extends the base list adapter with public listener fields that the three click hooks pass clicks
 * on to, with alias methods that each forward to one data call of the base adapter, and with an
 * optional empty view. The click hooks call whichever listener fields are non-null. The empty view
 * depends on three pieces of state: the attached RecyclerView, the view id and a data observer.
 * Setting an id registers the observer, attaching records the RecyclerView, and each of these
 * steps, plus each full data change, shows or hides that view.
 */
package app.widget.adapter.base.grid;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collection;
import java.util.List;

import app.recycler.adapter.base.core.listener.OnItemChildClickListener;
import app.recycler.adapter.base.core.listener.OnItemClickListener;
import app.recycler.adapter.base.core.listener.OnItemLongClickListener;
import app.recycler.library.adapter.base.BaseListAdapter;
import app.recycler.library.adapter.base.listener.OnPicDeleteListener;

/**
 * BaseRecyclerViewAdapterHelper's BaseQuickAdapter under the name most of the app's adapters extend
 * (27 packages write it): the stand-in's adapter with the click-listener fields the app assigns and
 * the data calls under the names the app's files use.
 */
public abstract class BaseGridAdapter<T, VH extends BaseViewHolder> extends BaseListAdapter<T, VH> {
    /**
     * Set by setOnItemClickListener. setOnItemClick calls it first, before itemClickListener and
     * listener, and any mix of the three may be set at once.
     */
    public OnItemClickListener onItemClickListener;
    /** Item click listeners under the other names the app sets (StrangeActivity, ChatSendGiftDialog). */
    public OnItemClickListener itemClickListener;
    public OnItemClickListener listener;
    public OnItemLongClickListener onItemLongClickListener;
    public OnItemChildClickListener onItemChildClickListener;
    /** Told of child clicks too (ReportActivity's delete). */
    public OnPicDeleteListener onPicDeleteListener;
    /**
     * The RecyclerView most recently attached, kept so updateEmptyView can search its ancestors.
     * It is null until attachment, and while it is null the empty view is left alone.
     */
    private RecyclerView recyclerView;
    /**
     * Id of the empty view to look for. 0 means none, which makes updateEmptyView do nothing, and
     * the first nonzero id set also registers emptyViewUpdater.
     */
    private int emptyViewId;
    /**
     * Re-runs the empty-view check whenever the adapter reports a whole-data change through
     * onChanged, so the view follows the list after it is refilled.
     */
    private final RecyclerView.AdapterDataObserver emptyViewUpdater = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }
    };

    public BaseGridAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseGridAdapter(List<T> data) {
        // Passes layout 0, for subclasses that pick the layout per view type instead, as
        // BaseMultiAdapter does through getLayoutId.
        super(0, data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        // Each non-null listener gets the same adapter, view and position, in the order
        // onItemClickListener, itemClickListener, listener.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, v, position);
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, v, position);
        }
        if (listener != null) {
            listener.onItemClick(this, v, position);
        }
    }

    @Override
    protected boolean setOnItemLongClick(View v, int position) {
        // Without a listener the long click is reported as not handled (false); otherwise the
        // listener's own answer decides.
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(this, v, position);
    }

    @Override
    protected void setOnItemChildClick(View v, int position) {
        // The base handling runs first, then the child listener, then the pic-delete listener,
        // which receives child clicks through its onItemClick.
        super.setOnItemChildClick(v, position);
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, v, position);
        }
        if (onPicDeleteListener != null) {
            onPicDeleteListener.onItemClick(this, v, position);
        }
    }

    // Adding items.

    public void add(T item) {
        addData(item);
    }

    public void addItem(T item) {
        addData(item);
    }

    public void addItem(int position, T item) {
        addData(position, item);
    }

    public void insertItem(int position, T item) {
        addData(position, item);
    }

    public void addItems(Collection<? extends T> items) {
        addData(items);
    }

    public void addAll(Collection<? extends T> items) {
        addData(items);
    }

    public void addList(Collection<? extends T> items) {
        addData(items);
    }

    public void appendMessages(Collection<? extends T> items) {
        addData(items);
    }

    public void addItems(int position, Collection<? extends T> items) {
        addData(position, items);
    }

    public void addAll(int position, Collection<? extends T> items) {
        addData(position, items);
    }

    public void insertMessages(int position, Collection<? extends T> items) {
        addData(position, items);
    }

    // Replacing the items (the adapter keeps its own list and refills it).

    public void setData(Collection<? extends T> items) {
        setList(items);
    }

    public void data(Collection<? extends T> items) {
        setList(items);
    }

    public void replaceData(Collection<? extends T> items) {
        setList(items);
    }

    public void setItems(Collection<? extends T> items) {
        setList(items);
    }

    public void updateData(Collection<? extends T> items) {
        setList(items);
    }

    public void refreshItems(Collection<? extends T> items) {
        setList(items);
    }

    public void setDeleteMode(Collection<? extends T> items) {
        setList(items);
    }

    // Removing, reading and redrawing items.

    public void remove(int position) {
        removeAt(position);
    }

    public void removeItem(int position) {
        removeAt(position);
    }

    public List<T> getItems() {
        // Returns the data field itself rather than a copy, so callers see later changes to the
        // items.
        return data;
    }

    public void refreshItem(int position) {
        // Positions given here count data items only, so the header rows are added. With one
        // header, item 0 is adapter position 1.
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    public View getChildView(int position, int viewId) {
        return getViewByPosition(position, viewId);
    }

    public void registerChildClickId(int viewId) {
        addChildClickViewIds(viewId);
    }

    // The empty view: the view with this id, nearest above the RecyclerView, shows while there are
    // no items.

    public void setEmptyView(int viewId) {
        setEmptyLayoutId(viewId);
    }

    public void setEmptyLayoutId(int viewId) {
        // Registers the observer only while no id is set yet, so repeated calls with nonzero ids
        // register it once. The view is checked at once after the id changes.
        if (emptyViewId == 0) {
            registerAdapterDataObserver(emptyViewUpdater);
        }
        emptyViewId = viewId;
        updateEmptyView();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for the ancestor search. The check then runs so that an id set before attachment
        // takes effect now.
        this.recyclerView = recyclerView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        // Without an id, or before attachment, there is nothing to search.
        if (emptyViewId == 0 || recyclerView == null) {
            return;
        }
        // Walks up from the RecyclerView's parent. findViewById on each ancestor searches its
        // whole subtree, so the nearest ancestor holding a view with the id wins. For example, a
        // RecyclerView and an empty TextView that are siblings in one FrameLayout are matched at
        // the first step. The loop ends once the parent is no longer a View, and then nothing
        // changes.
        for (ViewParent parent = recyclerView.getParent(); parent instanceof View; parent = parent.getParent()) {
            View emptyView = ((View) parent).findViewById(emptyViewId);
            if (emptyView != null) {
                // The view is visible while the list is empty and GONE otherwise, so it takes no
                // space beside a filled list.
                emptyView.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }
}
