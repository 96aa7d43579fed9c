/*
 * Wraps one SmartRefreshLayout RefreshLayout so it can be passed as any of the refresh interfaces
 * in the implements clause. The listener interfaces call of() on the layout they receive and hand
 * the wrapper to each of their overloads. State queries and finish calls go straight to the
 * wrapped layout.
 */
package app.widget.refresh.layout.core.api;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.kit.refresh.api.RefreshView;
import app.refresh.api.RefreshHost;
import app.refresh.layout.core.api.view.RefreshableLayout;
import app.widget.refresh.core.api.layout.RefreshContainer;
import app.widget.refresh.layout.api.kernel.ChatHost;

/**
 * A refresh layout under every name the refresh listeners take it by: the listeners hand this
 * on in place of the layout that called them.
 */
public final class AnyRefreshLayout implements RefreshView, RefreshHost, RefreshLayoutApi, RefreshPanel, RefreshTarget,
        RefreshableLayout, app.refresh.smart.layout.core.api.RefreshLayout, app.refresh.layout.pull.api.core.RefreshLayout,
        RefreshContainer, ChatHost {
    private final RefreshLayout layout;

    private AnyRefreshLayout(RefreshLayout layout) {
        this.layout = layout;
    }

    public static AnyRefreshLayout of(RefreshLayout layout) {
        // An instance that is already a wrapper is returned as is, so wrappers never nest.
        return layout instanceof AnyRefreshLayout ? (AnyRefreshLayout) layout : new AnyRefreshLayout(layout);
    }

    @Override
    public boolean isRefreshing() {
        return layout.isRefreshing();
    }

    @Override
    public boolean isLoading() {
        return layout.isLoading();
    }

    @Override
    public RefreshLayout finishRefresh() {
        layout.finishRefresh();
        // Returns the wrapper, not the inner layout, so chained calls keep the wrapper's types.
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        layout.finishLoadMore();
        return this;
    }
}
