/*
 * Turns SmartRefreshLayout's load-more call into one that takes a RefreshableLayout, by wrapping
 * the layout with AnyRefreshLayout.of.
 */
package app.refresh.layout.core.api.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.refresh.layout.core.api.view.RefreshableLayout;
import app.widget.refresh.layout.core.api.AnyRefreshLayout;

/** A load-more listener (SmartRefreshLayout's OnLoadMoreListener) under the name its callers use. */
public interface LoadMoreListener extends OnLoadMoreListener {
    /**
     * Implementers override only this method.
     */
    void onLoadMore(RefreshableLayout refreshLayout);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        // The object from AnyRefreshLayout.of must implement RefreshableLayout, or each load-more
        // throws ClassCastException.
        onLoadMore((RefreshableLayout) AnyRefreshLayout.of(refreshLayout));
    }
}
