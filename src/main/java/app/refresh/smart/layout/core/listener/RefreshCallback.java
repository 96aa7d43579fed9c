package app.refresh.smart.layout.core.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.refresh.api.RefreshHost;
import app.widget.refresh.layout.core.api.AnyRefreshLayout;
import app.widget.refresh.layout.core.api.RefreshLayoutApi;

/**
 * A refresh listener (SmartRefreshLayout's OnRefreshListener) under the name its callers use.
 * Each caller overrides the one method below that takes the layout under the name it uses; the
 * layout calls them all, and the others do nothing.
 */
public interface RefreshCallback extends OnRefreshListener {
    default void onRefresh(RefreshLayoutApi refreshLayout) {
    }

    /**
     * Gets the same wrapped layout, seen as the host that started the refresh.
     */
    default void onRefreshStart(RefreshHost refreshHost) {
    }

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        // Wrapped once, so both overloads below receive the same object.
        AnyRefreshLayout layout = AnyRefreshLayout.of(refreshLayout);
        onRefresh((RefreshLayoutApi) layout);
        // Runs after the RefreshLayoutApi overload; a caller overriding both sees them in that
        // order.
        onRefreshStart(layout);
    }
}
