package app.widget.refresh.layout.core.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.kit.refresh.api.RefreshView;
import app.refresh.api.RefreshHost;
import app.widget.refresh.core.api.layout.RefreshContainer;
import app.widget.refresh.layout.core.api.AnyRefreshLayout;
import app.widget.refresh.layout.core.api.RefreshPanel;
import app.widget.refresh.layout.core.api.RefreshTarget;

/**
 * A load-more listener (SmartRefreshLayout's OnLoadMoreListener) under the name its callers use.
 * Each caller overrides the one method below that takes the layout under the name it uses; the
 * layout calls them all, and the others do nothing.
 */
public interface PhotoPageCallback extends OnLoadMoreListener {
    default void onLoadMore(RefreshPanel refreshLayout) {
    }

    default void onLoadMore(RefreshView refreshLayout) {
    }

    default void onLoadMore(RefreshContainer refreshLayout) {
    }

    default void onLoadMore(RefreshTarget refreshLayout) {
    }

    default void onRefresh(RefreshHost refreshHost) {
    }

    /**
     * This extends SmartRefreshLayout's OnLoadMoreListener directly, since the import hides this
     * package's. Only the overloads declared here are called, not those of this package's
     * OnLoadMoreListener.
     */
    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        AnyRefreshLayout layout = AnyRefreshLayout.of(refreshLayout);
        onLoadMore((RefreshPanel) layout);
        onLoadMore((RefreshView) layout);
        onLoadMore((RefreshContainer) layout);
        onLoadMore((RefreshTarget) layout);
        // onRefresh(RefreshHost) runs on load-more as well, after the four onLoadMore overloads.
        onRefresh((RefreshHost) layout);
    }
}
