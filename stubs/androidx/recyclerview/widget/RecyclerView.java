// Stand-in for AndroidX RecyclerView: a small working list view. At its next measure after a change
// it binds every item of its adapter into a view (one view holder per position, no recycling), lets
// its LinearLayoutManager or GridLayoutManager place them in lines along the scroll axis, and, as
// RecyclerView does, keeps as its children only the rows on screen, in position order. It scrolls its
// content by dragging or scrollToPosition, and asks its item-touch listeners first about each touch.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnItemTouchListener> itemTouchListeners = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebind();
        }
    };
    private boolean dataChanged;
    private int pendingScrollPosition = NO_POSITION;
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private OnItemTouchListener interceptingListener;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.recyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.recyclerView = this;
            // RecyclerView calls this only when it is attached to a window; this stub calls it as
            // soon as the manager is set.
            layout.onAttachedToWindow(this);
        }
        scrollTo(0, 0);
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /** Told each time the content scrolls (see scrollTo). */
    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void setAdapter(Adapter newAdapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(observer);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAllViews();
        holders.clear();
        mAdapter = newAdapter;
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(observer);
            mAdapter.onAttachedToRecyclerView(this);
        }
        scrollTo(0, 0);
        rebind();
    }

    /**
     * RecyclerView records this flag and uses it when the adapter changes; this stub's empty body
     * ignores it.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    /** Scrolls at the next layout, so that the item at position is at the start. */
    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        requestLayout();
    }

    /** The holder bound at a layout position, or null (every position has one once bound). */
    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** The adapter's items changed: they are bound again at the next measure. */
    private void rebind() {
        dataChanged = true;
        requestLayout();
    }

    /** Binds every adapter position into a child; holders of the same view type are bound again. */
    private void bindAll() {
        dataChanged = false;
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int viewType = mAdapter.getItemViewType(position);
            ViewHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.itemViewType != viewType) {
                if (holder != null && holder.itemView.getParent() == this) {
                    removeViewInLayout(holder.itemView);
                }
                holder = mAdapter.createViewHolder(this, viewType);
                if (position < holders.size()) {
                    holders.set(position, holder);
                } else {
                    holders.add(holder);
                }
                View view = holder.itemView;
                // RecyclerView throws IllegalStateException when a newly created item view already
                // has a parent; this stub takes the view from that parent instead.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                LayoutParams lp = view.getLayoutParams();
                view.setLayoutParams(lp == null ? generateDefaultLayoutParams() : checkLayoutParams(lp) ? lp : generateLayoutParams(lp));
            }
            holder.position = position;
            mAdapter.bindViewHolder(holder, position);
        }
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            holder.position = NO_POSITION;
            if (holder.itemView.getParent() == this) {
                removeViewInLayout(holder.itemView);
            }
        }
    }

    /** Keeps as children the rows that the visible part of the content shows, in position order. */
    private void attachVisible() {
        boolean vertical = vertical();
        int start = vertical ? getScrollY() : getScrollX();
        int end = start + (vertical ? getHeight() : getWidth());
        int index = 0;
        for (ViewHolder holder : holders) {
            View view = holder.itemView;
            boolean shown = mLayout != null && view.getVisibility() != GONE
                    && (vertical ? view.getBottom() > start && view.getTop() < end : view.getRight() > start && view.getLeft() < end);
            if (shown && view.getParent() != this) {
                addViewInLayout(view, index, view.getLayoutParams(), true);
            } else if (!shown && view.getParent() == this) {
                removeViewInLayout(view);
            }
            if (shown) {
                index++;
            }
        }
        invalidate();
    }

    /** The adapter position of a child row, or NO_POSITION. */
    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams lp) {
        return lp instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) lp) : new MarginLayoutParams(lp);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private boolean vertical() {
        return mLayout == null || mLayout.orientation == VERTICAL;
    }

    /** Main axis: the scroll axis; cross axis: the axis the spans share. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (dataChanged) {
            bindAll();
        }
        if (mLayout == null) {
            // As RecyclerView without a layout manager: its padding (or minimum size) within the spec.
            setMeasuredDimension(resolveSize(Math.max(getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthSpec),
                    resolveSize(Math.max(getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightSpec));
            return;
        }
        boolean vertical = vertical();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPadding = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int spans = mLayout.spanCount;
        boolean crossKnown = MeasureSpec.getMode(crossSpec) != MeasureSpec.UNSPECIFIED;
        int crossSpace = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPadding);
        int cellSpace = spans > 0 ? crossSpace / spans : crossSpace;
        int mainMode = MeasureSpec.getMode(mainSpec);
        int mainSpace = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPadding);

        int contentMain = 0;
        int contentCross = 0;
        int lineMain = 0;
        int lineCross = 0;
        for (int i = 0; i < holders.size(); i++) {
            View child = holders.get(i).itemView;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int crossSize = vertical ? lp.width : lp.height;
            int mainSize = vertical ? lp.height : lp.width;
            int childCross = crossSpec(crossSize, crossKnown, Math.max(0, cellSpace - crossMargins));
            int childMain = mainSpec(mainSize, mainMode, Math.max(0, mainSpace - mainMargins));
            if (vertical) {
                child.measure(childCross, childMain);
            } else {
                child.measure(childMain, childCross);
            }
            if (i % spans == 0) {
                contentMain += lineMain;
                contentCross = Math.max(contentCross, lineCross);
                lineMain = 0;
                lineCross = 0;
            }
            if (child.getVisibility() != GONE) {
                lineMain = Math.max(lineMain, (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainMargins);
                lineCross += (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins;
            }
        }
        contentMain += lineMain;
        contentCross = Math.max(contentCross, lineCross);

        int cross = resolveSize(contentCross + crossPadding, crossSpec);
        int main = resolveSize(contentMain + mainPadding, mainSpec);
        if (vertical) {
            setMeasuredDimension(cross, main);
        } else {
            setMeasuredDimension(main, cross);
        }
    }

    /** Across the scroll axis: as in any ViewGroup, within a span's cell. */
    private static int crossSpec(int size, boolean spaceKnown, int space) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        if (!spaceKnown) {
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        return MeasureSpec.makeMeasureSpec(space, size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /** Along the scroll axis: wrap_content is unbounded, match_parent takes the list's own size. */
    private static int mainSpec(int size, int mode, int space) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        if (size == LayoutParams.MATCH_PARENT && mode != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(space, mode);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        boolean vertical = vertical();
        int spans = mLayout.spanCount;
        int crossSpace = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int cellSpace = crossSpace / spans;
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int lineMain = 0;
        for (int i = 0; i < holders.size(); i++) {
            if (i % spans == 0) {
                main += lineMain;
                lineMain = 0;
            }
            View child = holders.get(i).itemView;
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cell = (vertical ? getPaddingLeft() : getPaddingTop()) + (i % spans) * cellSpace;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) {
                int left = cell + lp.leftMargin;
                int top = main + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                lineMain = Math.max(lineMain, h + lp.topMargin + lp.bottomMargin);
            } else {
                int left = main + lp.leftMargin;
                int top = cell + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                lineMain = Math.max(lineMain, w + lp.leftMargin + lp.rightMargin);
            }
        }
        scrollBy(0, 0);
        applyPendingScroll();
        attachVisible();
    }

    private int maxScroll() {
        int content = 0;
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            content = Math.max(content, vertical() ? child.getBottom() + lp.bottomMargin : child.getRight() + lp.rightMargin);
        }
        return vertical() ? Math.max(0, content + getPaddingBottom() - getHeight())
                : Math.max(0, content + getPaddingRight() - getWidth());
    }

    private void applyPendingScroll() {
        int position = pendingScrollPosition;
        if (position == NO_POSITION || mLayout == null) {
            return;
        }
        pendingScrollPosition = NO_POSITION;
        if (position >= 0 && position < holders.size()) {
            View child = holders.get(position).itemView;
            if (vertical()) {
                scrollTo(0, child.getTop() - getPaddingTop());
            } else {
                scrollTo(child.getLeft() - getPaddingLeft(), 0);
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = maxScroll();
        int oldX = getScrollX();
        int oldY = getScrollY();
        if (vertical()) {
            super.scrollTo(0, Math.max(0, Math.min(y, max)));
        } else {
            super.scrollTo(Math.max(0, Math.min(x, max)), 0);
        }
        if (getScrollX() != oldX || getScrollY() != oldY) {
            attachVisible();
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrolled(this, getScrollX() - oldX, getScrollY() - oldY);
            }
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        scrollTo(getScrollX() + x, getScrollY() + y);
    }

    /** Scrolls by dx, dy (at once, with no animation). */
    public void smoothScrollBy(int dx, int dy) {
        scrollBy(dx, dy);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (OnItemTouchListener listener : itemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                interceptingListener = listener;
                return true;
            }
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moved = vertical() ? Math.abs(e.getY() - downY) : Math.abs(e.getX() - downX);
                if (moved > touchSlop && maxScroll() > 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (interceptingListener != null) {
            interceptingListener.onTouchEvent(this, e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                interceptingListener = null;
            }
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy((int) (lastX - e.getX()), (int) (lastY - e.getY()));
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
            // RecyclerView keeps scrolling after release with the fling velocity; here the content
            // stops where the drag left it.
            case MotionEvent.ACTION_CANCEL:
                if (mLayout != null) {
                    // RecyclerView reports dragging, settling and idle states, and also informs
                    // its scroll listeners; this stub sends only idle, and only to the layout
                    // manager.
                    mLayout.onScrollStateChanged(SCROLL_STATE_IDLE);
                }
                return true;
            default:
                return true;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            // RecyclerView throws IllegalArgumentException for a null itemView; this stub accepts
            // it.
            this.itemView = itemView;
        }

        /**
         * In RecyclerView the adapter position and layout position can differ while adapter
         * updates are pending; this stub returns the same value for both.
         */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /** Every notify call rebinds the whole list. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            final VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            holder.itemView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    Adapter.this.onViewDetachedFromWindow(holder);
                }
            });
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        /**
         * RecyclerView reports a change to this one position only; this stub sends a full
         * onChanged, so every item is bound again.
         */
        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }
    }

    /** Places the children in lines of spanCount along its orientation (see onMeasure, onLayout). */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        int orientation = VERTICAL;
        int spanCount = 1;

        public int getItemCount() {
            return recyclerView == null || recyclerView.mAdapter == null ? 0 : recyclerView.mAdapter.getItemCount();
        }

        /** Called when this manager is set on a RecyclerView. */
        public void onAttachedToWindow(RecyclerView view) {
        }

        /** Called when a drag of the content ends. */
        public void onScrollStateChanged(int state) {
        }
    }

    /** Told of each scroll of the RecyclerView it is added to. */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public static class SimpleOnItemTouchListener implements OnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }
    }
}
