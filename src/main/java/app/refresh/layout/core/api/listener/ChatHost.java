package app.refresh.layout.core.api.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.kit.refresh.api.RefreshView;
import app.refresh.api.RefreshHost;
import app.widget.refresh.core.api.layout.RefreshContainer;
import app.widget.refresh.layout.core.api.AnyRefreshLayout;
import app.widget.refresh.layout.core.api.RefreshPanel;

/**
 * A refresh listener (SmartRefreshLayout's OnRefreshListener) under the name its callers use.
 * Each caller overrides the one method below that takes the layout under the name it uses; the
 * layout calls them all, and the others do nothing.
 */
public interface ChatHost extends OnRefreshListener {
    default void onRefresh(RefreshPanel refreshLayout) {
    }

    default void onRefresh(RefreshView refreshLayout) {
    }

    default void onRefresh(RefreshContainer refreshLayout) {
    }

    default void onRefresh(app.refresh.smart.layout.core.api.RefreshLayout refreshLayout) {
    }

    default void onRefreshLoad(RefreshHost refreshHost) {
    }

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        AnyRefreshLayout layout = AnyRefreshLayout.of(refreshLayout);
        onRefresh((RefreshPanel) layout);
        onRefresh((RefreshView) layout);
        onRefresh((RefreshContainer) layout);
        onRefresh((app.refresh.smart.layout.core.api.RefreshLayout) layout);
        onRefreshLoad(layout);
    }
}
