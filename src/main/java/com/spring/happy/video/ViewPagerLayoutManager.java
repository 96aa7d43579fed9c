/*
 * Snaps a RecyclerView page by page and reports page changes. onAttachedToWindow keeps the
 * RecyclerView and hooks a layout listener that fills currentPosition at the first layout with
 * children. After that, each time scrolling goes idle, onScrollStateChanged picks the attached
 * child whose leading edge lies closest to the scroll offset and smooth-scrolls by the gap. If
 * that child's adapter position differs from currentPosition, it updates the field before calling
 * the listener. The listener field may stay null, and every call on it is guarded.
 */
package com.spring.happy.video;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.splash.loading.LoadingListener;

/**
 * A one-item-per-page layout for full-screen video lists: when a drag ends, the list settles on the
 * nearest item, and the listener is told of the page left (onStateChanged: moved forward?, its
 * position) and the page reached (onProgress: its position, is it the last?). onFinished is told
 * once, at the first layout that has items.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    public LoadingListener onViewPagerListener;
    public RecyclerView recyclerView;
    /**
     * Stays NO_POSITION until the first layout with children or the first settle; both the layout
     * listener and the idle handler key off this value.
     */
    public int currentPosition = RecyclerView.NO_POSITION;
    public final boolean vertical;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        vertical = orientation == VERTICAL;
    }

    @Override
    public void onAttachedToWindow(final RecyclerView view) {
        recyclerView = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (currentPosition == RecyclerView.NO_POSITION && view.getChildCount() > 0) {
                    // findFirstVisibleItemPosition can give NO_POSITION (-1); the max turns that
                    // into 0, so the check above never passes again and onFinished fires once.
                    currentPosition = Math.max(0, findFirstVisibleItemPosition());
                    if (onViewPagerListener != null) {
                        onViewPagerListener.onFinished();
                    }
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || recyclerView == null || recyclerView.getChildCount() == 0) {
            return;
        }
        int offset = vertical ? recyclerView.getScrollY() : recyclerView.getScrollX();
        int nearest = 0;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Example: offset 0 and children with tops -700 and 300 give distances 700 and 300, so
            // the second child wins and the scroll below moves it by 300; a tie keeps the earlier
            // child.
            int distance = Math.abs((vertical ? child.getTop() : child.getLeft()) - offset);
            if (distance < nearestDistance) {
                nearest = i;
                nearestDistance = distance;
            }
        }
        View page = recyclerView.getChildAt(nearest);
        // From here on nearest is an adapter position, not a child index.
        nearest = recyclerView.getChildAdapterPosition(page);
        recyclerView.smoothScrollBy(vertical ? 0 : page.getLeft() - offset, vertical ? page.getTop() - offset : 0);
        // A snap back onto the same page still scrolls but reports nothing.
        if (nearest != currentPosition) {
            int released = currentPosition;
            currentPosition = nearest;
            if (onViewPagerListener != null) {
                // Without a previous page only onProgress is sent.
                if (released != RecyclerView.NO_POSITION) {
                    onViewPagerListener.onStateChanged(nearest > released, released);
                }
                onViewPagerListener.onProgress(nearest, nearest == getItemCount() - 1);
            }
        }
    }
}
