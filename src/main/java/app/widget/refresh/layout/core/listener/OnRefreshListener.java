package app.widget.refresh.layout.core.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.widget.refresh.layout.api.kernel.ChatHost;
import app.widget.refresh.layout.core.api.AnyRefreshLayout;
import app.widget.refresh.layout.core.api.RefreshLayoutApi;

/**
 * A refresh listener (SmartRefreshLayout's OnRefreshListener) under the name its callers use.
 * Each caller overrides the one method below that takes the layout under the name it uses; the
 * layout calls them all, and the others do nothing.
 */
public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    default void onRefresh(RefreshLayoutApi refreshLayout) {
    }

    default void onRefresh(ChatHost refreshLayout) {
    }

    default void onRefresh(app.refresh.layout.pull.api.core.RefreshLayout refreshLayout) {
    }

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        // Wrapped once, so every overload below receives the same object.
        AnyRefreshLayout layout = AnyRefreshLayout.of(refreshLayout);
        // The casts pick the overload. All three run on every refresh, so overriding more than one
        // means hearing each refresh more than once.
        onRefresh((RefreshLayoutApi) layout);
        onRefresh((ChatHost) layout);
        onRefresh((app.refresh.layout.pull.api.core.RefreshLayout) layout);
    }
}
