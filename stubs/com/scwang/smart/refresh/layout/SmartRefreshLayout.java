// Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout): holds the list in a
// FrameLayout. Pulling down while the list is at its top starts a refresh, pulling up while it is
// at its end starts a load-more: the header or footer shows and the listener is told, until
// finishRefresh or finishLoadMore.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    /** The refresh listener. */
    private OnRefreshListener refreshListener;
    /** Pull-down refresh on. */
    private boolean refreshOn = true;
    private OnLoadMoreListener loadMoreListener;
    private Boolean loadMoreOn;
    private boolean refreshing, loading, dragTaken;
    private float downY;
    private View header, footer;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Pull-down refresh on or off (on by default). */
    public RefreshLayout setEnableRefresh(boolean enabled) {
        refreshOn = enabled;
        return this;
    }

    /** Load-more on or off (on by default once a load-more listener is set). */
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreOn = enabled;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) header.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) footer.setVisibility(GONE);
        return this;
    }

    private boolean loadMoreOn() {
        return loadMoreListener != null && (loadMoreOn == null || loadMoreOn);
    }

    /** The list: the first child that is not the header or the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    private View show(View view, boolean top) {
        if (view == null) {
            Object made = top
                    ? (headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext()))
                    : (footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext()));
            view = made instanceof View ? (View) made : new ClassicsHeader(getContext());
            view.setBackgroundColor(0xFFEEEEEE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    top ? Gravity.TOP : Gravity.BOTTOM));
        }
        view.setVisibility(VISIBLE);
        view.bringToFront();
        return view;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    /** Takes the gesture once it has pulled far enough; untaken gestures that no child wants come here too. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean taken = track(event);
        return taken || event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    /** Follows a gesture; true once it has started a refresh or a load-more. */
    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragTaken = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3;
                View list = content();
                if (dragTaken || refreshing || loading || list == null) break;
                // Starts at once, past three touch slops, with no pull animation; the library
                // moves the list with the finger and starts on release.
                if (dy > slop && refreshOn && refreshListener != null && !list.canScrollVertically(-1)) {
                    dragTaken = true;
                    refreshing = true;
                    header = show(header, true);
                    refreshListener.onRefresh(this);
                } else if (dy < -slop && loadMoreOn() && !list.canScrollVertically(1)) {
                    dragTaken = true;
                    loading = true;
                    footer = show(footer, false);
                    loadMoreListener.onLoadMore(this);
                }
                break;
            default:
                break;
        }
        return dragTaken;
    }
}
