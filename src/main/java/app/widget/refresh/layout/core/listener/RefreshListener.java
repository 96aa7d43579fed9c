package app.widget.refresh.layout.core.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.kit.refresh.api.RefreshView;
import app.refresh.layout.core.api.view.RefreshableLayout;
import app.widget.refresh.layout.core.api.AnyRefreshLayout;
import app.widget.refresh.layout.core.api.RefreshPanel;
import app.widget.refresh.layout.core.api.RefreshTarget;

/**
 * A refresh listener (SmartRefreshLayout's OnRefreshListener) under the name its callers use.
 * Each caller overrides the one method below that takes the layout under the name it uses; the
 * layout calls them all, and the others do nothing.
 */
public interface RefreshListener extends OnRefreshListener {
    default void onRefresh(RefreshView refreshLayout) {
    }

    default void onRefresh(RefreshableLayout refreshLayout) {
    }

    default void onRefresh(RefreshPanel refreshLayout) {
    }

    default void onRefresh(RefreshTarget refreshLayout) {
    }

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        // This extends SmartRefreshLayout's OnRefreshListener directly, since the import hides
        // this package's. Only the four overloads declared here run on each refresh, in this
        // order.
        AnyRefreshLayout layout = AnyRefreshLayout.of(refreshLayout);
        onRefresh((RefreshView) layout);
        onRefresh((RefreshableLayout) layout);
        onRefresh((RefreshPanel) layout);
        onRefresh((RefreshTarget) layout);
    }
}
