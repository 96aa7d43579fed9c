/*
 * Turns SmartRefreshLayout's load-more call into one that takes a RefreshLayoutApi, by wrapping
 * the layout with AnyRefreshLayout.of.
 */
package app.refresh.smart.layout.core.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.widget.refresh.layout.core.api.AnyRefreshLayout;
import app.widget.refresh.layout.core.api.RefreshLayoutApi;

/** A load-more listener (SmartRefreshLayout's OnLoadMoreListener) under the name its caller uses. */
public interface LoadMoreCallback extends OnLoadMoreListener {
    /**
     * Implementers override only this method.
     */
    void onLoadMore(RefreshLayoutApi refreshLayout);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        // The object from AnyRefreshLayout.of must implement RefreshLayoutApi, or each load-more
        // throws ClassCastException.
        onLoadMore((RefreshLayoutApi) AnyRefreshLayout.of(refreshLayout));
    }
}
